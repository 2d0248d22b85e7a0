/*
 * Routes a tap on a group chat row to the group chat item view model's onItemTapped, ignoring the
 * clicked view.
 */
package live.bunch.app.fragments.party

import android.view.View
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel

internal class GroupChatItemTapClickListener(
    private val viewModel: FriendsAndChatListViewModel.GroupChatItemViewModel
) : View.OnClickListener {

    override fun onClick(v: View?) = this.viewModel.onItemTapped()
}
