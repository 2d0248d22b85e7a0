/*
 * Forwards a tap on a group chat row to its item view model's onItemTapped, keeping no state.
 */
package live.bunch.app.fragments.chat

import android.view.View
import live.bunch.viewmodel.chat.chat_list.ChatListViewModel

internal class GroupChatItemClickListener(private val viewModel: ChatListViewModel.GroupChatItemViewModel) : View.OnClickListener {
    override fun onClick(v: View?) {
        viewModel.onItemTapped()
    }
}
