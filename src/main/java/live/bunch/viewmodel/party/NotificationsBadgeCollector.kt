/*
 * Forwards each upstream value downstream cast to Badge; a value of another type fails with
 * ClassCastException.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class NotificationsBadgeCollector<T>(
    private val collector: FlowCollector<PartyRoomViewModel.TabBarItemViewModel.Badge>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as PartyRoomViewModel.TabBarItemViewModel.Badge)
    }
}
