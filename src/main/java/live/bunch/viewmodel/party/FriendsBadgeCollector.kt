/*
 * Relays each received PartyRoomViewModel.TabBarItemViewModel.Badge to a downstream collector
 * unchanged, in arrival order.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class FriendsBadgeCollector<T>(
        private val downstream: FlowCollector<T>
) : FlowCollector<PartyRoomViewModel.TabBarItemViewModel.Badge> {
    override suspend fun emit(value: PartyRoomViewModel.TabBarItemViewModel.Badge) {
        downstream.emit(value as T)
    }
}
