/*
 * Converts each upstream recent-message value into a preview line for a string collector. The
 * fragment supplies the placeholder resource when there is no message. Each value is cast, so any
 * other type fails.
 */
package live.bunch.app.fragments.clubs

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.chat.chat_list.ChatListViewModel

class RecentMessageTextCollector<T>(private val collector: FlowCollector<String>, private val fragment: ClubDetailsFragment) :
    FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        val recentMessage = value as ChatListViewModel.ClubChatItemViewModel.RecentMessage?
        val recentMessageText: String = when {
            recentMessage == null -> fragment.getString(R.string.chat_list_empty_chat_placeholder)
            else -> "${recentMessage.author?.let { "@$it: " }.orEmpty()}${recentMessage.content}"
        }
        collector.emit(recentMessageText)
    }
}
