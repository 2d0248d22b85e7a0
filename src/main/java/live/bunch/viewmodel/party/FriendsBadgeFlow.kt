/*
 * Wraps a flow of Badge values. Collecting it collects the upstream through FriendsBadgeCollector,
 * so each badge reaches the caller's collector unchanged and in order.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FriendsBadgeFlow(
        private val upstream: Flow<PartyRoomViewModel.TabBarItemViewModel.Badge>
) : Flow<PartyRoomViewModel.TabBarItemViewModel.Badge> {
    override suspend fun collect(collector: FlowCollector<PartyRoomViewModel.TabBarItemViewModel.Badge>) {
        upstream.collect(FriendsBadgeCollector(collector))
    }
}
