/*
 * Wraps a Boolean flow, routing every collected value through IsNewFriendFlowCollector to the
 * caller's collector.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsNewFriendFlow(
    private val flow: Flow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        flow.collect(IsNewFriendFlowCollector(collector))
}
