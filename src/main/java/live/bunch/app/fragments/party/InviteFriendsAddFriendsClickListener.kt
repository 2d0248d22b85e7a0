/*
 * Forwards a click on the invite friends item to onAddFriendsTapped on its view model, ignoring
 * which view was clicked.
 */
package live.bunch.app.fragments.party

import android.view.View
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel

internal class InviteFriendsAddFriendsClickListener(
    private val viewModel: FriendsAndChatListViewModel.InviteFriendsItemViewModel
) : View.OnClickListener {
    override fun onClick(v: View?) {
        this.viewModel.onAddFriendsTapped()
    }
}
