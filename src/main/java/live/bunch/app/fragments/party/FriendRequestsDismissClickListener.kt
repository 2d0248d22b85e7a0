/*
 * Sends a dismiss click on the friend requests item to onDismissTapped on its view model, ignoring
 * the clicked view.
 */
package live.bunch.app.fragments.party

import android.view.View
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel

internal class FriendRequestsDismissClickListener(
    private val viewModel: FriendsAndChatListViewModel.FriendRequestsItemViewModel
) : View.OnClickListener {

    override fun onClick(v: View?) = this.viewModel.onDismissTapped()
}
