/*
 * Forwards a new chat click to onNewChatTapped on the chats section view model, ignoring the
 * clicked view.
 */
package live.bunch.app.fragments.party

import android.view.View
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel

internal class ChatsNewChatClickListener(
    private val section: FriendsAndChatListViewModel.ChatsSectionViewModel
) : View.OnClickListener {
    override fun onClick(v: View?) = this.section.onNewChatTapped()
}
