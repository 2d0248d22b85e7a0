/*
 * Wraps a badge flow so that every collection passes through TabBarItemBadgeCollector, which
 * re-emits each value unchanged after casting it to Badge.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TabBarItemBadgeFlow(
    private val flow: Flow<PartyRoomViewModel.TabBarItemViewModel.Badge>
) : Flow<PartyRoomViewModel.TabBarItemViewModel.Badge> {
    override suspend fun collect(collector: FlowCollector<PartyRoomViewModel.TabBarItemViewModel.Badge>) {
        flow.collect(
            TabBarItemBadgeCollector(collector)
        )
    }
}
