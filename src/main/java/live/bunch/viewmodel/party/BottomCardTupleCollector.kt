/*
 * Reacts to each bottom card change in the party room view model by undoing space state tied to
 * the tuple's second card. A backpack card hides the equipment selector, and a game card marks the
 * user's own game as not selected.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.repository.utils.CurrentAndPreviousTuple
import live.bunch.viewmodel.backpack.BackpackBottomCardViewModel

internal class BottomCardTupleCollector(private val viewModel: PartyRoomViewModelImpl): FlowCollector<CurrentAndPreviousTuple<PartyRoomViewModel.BottomCardViewModel>> {

    override suspend fun emit(tuple: CurrentAndPreviousTuple<PartyRoomViewModel.BottomCardViewModel>) {
        // Reset the Unity state tied to the previous bottom card
        val id = tuple.component2()
        // Only these two card types have space state to undo; any other value, null included,
        // leaves the space untouched.
        if (id is BackpackBottomCardViewModel) {
            viewModel.unityNavigationCoordinator.space.hideEquipmentSelector()
        } else if (id is GameBottomCardViewModel) {
            viewModel.unityNavigationCoordinator.space.updateSelfGameSelected(false)
        }
    }

}
