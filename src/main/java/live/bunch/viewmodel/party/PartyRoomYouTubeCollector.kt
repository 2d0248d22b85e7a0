/*
 * Closes the bottom card whenever any value arrives while a YouTube card is showing; the boolean
 * itself is never read.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

internal class PartyRoomYouTubeCollector(
    private val viewModel: PartyRoomViewModelImpl,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (viewModel.bottomCard.value is YouTubeBottomCardViewModel) {
            viewModel.bottomCard.tryEmit(null)
        }
    }
}
