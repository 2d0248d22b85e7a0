/*
 * Forwards a tap on a direct chat row to its item view model's onItemTapped, keeping no state.
 */
package live.bunch.app.fragments.chat

import android.view.View
import live.bunch.viewmodel.chat.chat_list.ChatListViewModel

internal class DirectChatItemClickListener(private val viewModel: ChatListViewModel.DirectChatItemViewModel) : View.OnClickListener {
    override fun onClick(v: View?) {
        viewModel.onItemTapped()
    }
}
