/*
 * Forwards a tap on a direct chat avatar to its item view model's onProfileTapped, keeping no
 * other state.
 */
package live.bunch.app.fragments.chat

import android.view.View
import live.bunch.viewmodel.chat.chat_list.ChatListViewModel

internal class DirectChatProfileClickListener(private val viewModel: ChatListViewModel.DirectChatItemViewModel) : View.OnClickListener {
    override fun onClick(v: View?) {
        viewModel.onProfileTapped()
    }
}
