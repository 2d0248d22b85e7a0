/*
 * Builds the preview text for a chat list item from its most recent message. It falls back to a
 * placeholder string when there is no message.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.app.utils.getString
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.ViewFriendsAndChatListContentBinding
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel

class RecentMessageTextCollector(
        private val collector: FlowCollector<String>,
        private val binding: ViewFriendsAndChatListContentBinding
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Prefix the content with "@author: " when an author is known
        collector.emit((value as FriendsAndChatListViewModel.ClubChatItemViewModel.RecentMessage?)?.let { recentMessage ->
            "${recentMessage.author?.let { "@${it}: " } ?: ""}${recentMessage.content}"
        } ?: binding.getString(R.string.chat_list_empty_chat_placeholder))
    }
}
