/*
 * Forwards a tap on a club logo to its item view model's onProfileTapped, keeping no state.
 */
package live.bunch.app.fragments.chat

import android.view.View
import live.bunch.viewmodel.chat.chat_list.ChatListViewModel

internal class ClubChatProfileClickListener(private val viewModel: ChatListViewModel.ClubChatItemViewModel) : View.OnClickListener {
    override fun onClick(v: View?) {
        viewModel.onProfileTapped()
    }
}
