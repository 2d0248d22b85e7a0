/*
 * Only null is swapped for the fragment's placeholder string; an empty string passes through
 * unchanged.
 */
package live.bunch.app.fragments.chat

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.group.video.chat.party.games.R

class PlaceholderStringFlowCollector<T>(
    private val downstream: FlowCollector<String>,
    private val fragment: ChatListFragment,
) : FlowCollector<T> {

    override suspend fun emit(value: T) =
        downstream.emit(
            (value as String?) ?: fragment.getString(R.string.chat_list_empty_chat_placeholder)
        )
}
