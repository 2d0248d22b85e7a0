/*
 * Routes a tap on the friend requests item to its view model's onItemTapped, and the clicked view
 * is unused.
 */
package live.bunch.app.fragments.party

import android.view.View
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel

internal class FriendRequestsItemTapClickListener(
    private val viewModel: FriendsAndChatListViewModel.FriendRequestsItemViewModel
) : View.OnClickListener {

    override fun onClick(v: View?) = this.viewModel.onItemTapped()
}
