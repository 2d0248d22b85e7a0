/*
 * Wraps a Destination flow. Collecting it collects upstream and relays each value unchanged
 * through a DestinationFlowCollector, so completion and errors come straight from upstream.
 */
package live.bunch.viewmodel.friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.friends.FollowFriendsModalViewModel.Destination

public class DestinationFlow(
    private val upstream: Flow<Destination>,
) : Flow<Destination> {
    override suspend fun collect(collector: FlowCollector<Destination>) = upstream.collect(DestinationFlowCollector(collector =
            collector
    ))

}
