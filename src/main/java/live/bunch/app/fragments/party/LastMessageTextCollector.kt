/*
 * Formats each recent-message value into the preview line for a chat and forwards it as a string.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.app.utils.getString
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.ViewFriendsAndChatListContentBinding
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel

class LastMessageTextCollector<T>(
    private val collector: FlowCollector<String>,
    private val binding: ViewFriendsAndChatListContentBinding
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(
            (value as FriendsAndChatListViewModel.GroupChatItemViewModel.RecentMessage?)
                ?.run { "${if (author != null) "@$author: " else ""}$content" }
                ?: binding.getString(R.string.chat_list_empty_chat_placeholder)
        )
    }
}
