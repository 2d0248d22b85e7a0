/*
 * Maps a flow of nullable recent messages to preview strings by running RecentMessageTextCollector
 * with the fragment on each collect; a null message becomes the empty-chat placeholder text.
 */
package live.bunch.app.fragments.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.chat.chat_list.ChatListViewModel

class RecentMessageTextFlow(private val flow: Flow<ChatListViewModel.ClubChatItemViewModel.RecentMessage?>, private val fragment: ClubDetailsFragment) :
    Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(RecentMessageTextCollector(collector, fragment))
    }
}
