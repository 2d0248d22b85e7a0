/*
 * Forwards a tap on group chat pictures to its item view model's onProfileTapped, keeping no
 * state.
 */
package live.bunch.app.fragments.chat

import android.view.View
import live.bunch.viewmodel.chat.chat_list.ChatListViewModel

internal class GroupChatProfileClickListener(private val viewModel: ChatListViewModel.GroupChatItemViewModel) : View.OnClickListener {
    override fun onClick(v: View?) {
        viewModel.onProfileTapped()
    }
}
