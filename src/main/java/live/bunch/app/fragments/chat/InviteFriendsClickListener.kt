/*
 * Forwards a tap on the invite friends row to its item view model's onAddFriendsTapped, keeping no
 * state.
 */
package live.bunch.app.fragments.chat

import android.view.View
import live.bunch.viewmodel.chat.chat_list.ChatListViewModel

internal class InviteFriendsClickListener(private val viewModel: ChatListViewModel.InviteFriendsItemViewModel) : View.OnClickListener {
    override fun onClick(v: View?) {
        viewModel.onAddFriendsTapped()
    }
}
