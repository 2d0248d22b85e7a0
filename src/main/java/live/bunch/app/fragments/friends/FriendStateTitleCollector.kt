/*
 * Turns each FriendState into text from the fragment's string resources and forwards it to the
 * wrapped string collector.
 */
package live.bunch.app.fragments.friends

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.FriendState

class FriendStateTitleCollector(
    private val collector: FlowCollector<String>,
    private val fragment: AddFriendsModalFragment,
) : FlowCollector<FriendState> {

    override suspend fun emit(value: FriendState) {

        // The when has no else branch, so any new FriendState value must be mapped here before
        // this compiles.
        val stringResId = when (value) {
            FriendState.FRIENDS -> {
                R.string.friends_title
            }
            FriendState.NOT_FRIENDS -> {
                R.string.common_add
            }
            FriendState.PENDING_WAITING_ON_THEM -> {
                R.string.common_pending
            }
            FriendState.PENDING_WAITING_ON_ME -> {
                R.string.friends_accept_friend_request
            }
        }

        // Fragment.getString needs an attached context, so an emit after the fragment detaches
        // throws.
        collector.emit(fragment.getString(stringResId))
    }
}
