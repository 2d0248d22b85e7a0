/*
 * Picks the navigation bar state from the bottom card: with no card (null) the bar is expanded,
 * and any card collapses it, matching NavigationStateCollector2.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.palette.components.NavigationBarLayout
import live.bunch.viewmodel.party.PartyRoomViewModel

class NavigationStateCollector1(
    private val collector: FlowCollector<NavigationBarLayout.State>,
) : FlowCollector<PartyRoomViewModel.BottomCardViewModel?> {
    override suspend fun emit(value: PartyRoomViewModel.BottomCardViewModel?) {
        collector.emit(if (value == null) NavigationBarLayout.State.EXPANDED else NavigationBarLayout.State.COLLAPSED)
    }
}
