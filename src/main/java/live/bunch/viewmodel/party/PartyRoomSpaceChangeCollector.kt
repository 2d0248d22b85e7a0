/*
 * On each space change, closes the bottom card if it is a party, user profile, breakout party or
 * backpack card, and leaves any other card, or no card, as it is. The current and previous spaces
 * in the tuple are never read, so every emission runs the same four checks.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.Space
import live.bunch.repository.utils.CurrentAndPreviousTuple
import live.bunch.viewmodel.backpack.BackpackBottomCardViewModel
import live.bunch.viewmodel.user_profile.UserProfileBottomCardViewModel

internal class PartyRoomSpaceChangeCollector(
    private val viewModel: PartyRoomViewModelImpl
) : FlowCollector<CurrentAndPreviousTuple<Space>> {

    override suspend fun emit(value: CurrentAndPreviousTuple<Space>) {
        if (viewModel.bottomCard.value is PartyBottomCardViewModel) {
            viewModel.bottomCard.tryEmit(null)
        }

        if (viewModel.bottomCard.value is UserProfileBottomCardViewModel) {
            viewModel.bottomCard.tryEmit(null)
        }

        if (viewModel.bottomCard.value is BreakoutPartyBottomCardViewModel) {
            viewModel.bottomCard.tryEmit(null)
        }

        if (viewModel.bottomCard.value is BackpackBottomCardViewModel) {
            viewModel.bottomCard.tryEmit(null)
        }
    }
}
