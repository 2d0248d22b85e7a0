/*
 * Sends a group chat profile click to onProfileTapped on the group chat item view model, and the
 * view argument is unused.
 */
package live.bunch.app.fragments.party

import android.view.View
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel

internal class GroupChatProfileClickListener(
    private val viewModel: FriendsAndChatListViewModel.GroupChatItemViewModel
) : View.OnClickListener {
    override fun onClick(v: View?) = this.viewModel.onProfileTapped()
}
