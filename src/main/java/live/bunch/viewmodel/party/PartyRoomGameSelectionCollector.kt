/*
 * Opens the view model's game bottom card for any non-null game key; a null key closes the card
 * only when a game card is showing, so other open cards stay.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.GameKey

internal class PartyRoomGameSelectionCollector(
    private val viewModel: PartyRoomViewModelImpl,
) : FlowCollector<GameKey?> {
    override suspend fun emit(value: GameKey?) {
        if (value == null) {
            if (viewModel.bottomCard.value is GameBottomCardViewModel) {
                viewModel.bottomCard.tryEmit(null)
            }
        } else {
            viewModel.bottomCard.emit(viewModel.gameBottomCardViewModel)
        }
    }
}
