/*
 * Wraps an ActionType flow. Collecting it collects upstream and passes every value, unchanged and
 * in order, through an ActionTypeFlowCollector.
 */
package live.bunch.viewmodel.friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.friends.FollowFriendsModalViewModel.ActionType

public class ActionTypeFlow(
    private val upstream: Flow<ActionType>,
) : Flow<ActionType> {
    override suspend fun collect(collector: FlowCollector<ActionType>) = upstream.collect(ActionTypeFlowCollector(collector =
            collector
    ))

}
