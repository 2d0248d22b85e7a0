/*
 * Answers whether the view model's bottom card flow yields a non-null card, waiting for its first
 * emission.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.first

class PartyRoomFragmentHasBottomCard(
    private val fragment: PartyRoomFragment
) {
    internal suspend fun hasBottomCard(): Boolean {
        return fragment.viewModel.bottomCard.first() != null
    }
}
