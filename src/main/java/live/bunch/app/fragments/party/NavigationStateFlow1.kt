/*
 * Derives navigation bar states from a flow of bottom cards; every collect call subscribes to the
 * source and maps each value through NavigationStateCollector1.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.palette.components.NavigationBarLayout
import live.bunch.viewmodel.party.PartyRoomViewModel

class NavigationStateFlow1(
    private val flow: Flow<PartyRoomViewModel.BottomCardViewModel?>,
) : Flow<NavigationBarLayout.State> {
    override suspend fun collect(collector: FlowCollector<NavigationBarLayout.State>) {
        flow.collect(NavigationStateCollector1(collector))
    }
}
