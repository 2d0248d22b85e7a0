/*
 * Passes each upstream string on unchanged, but replaces null with the empty-chat placeholder
 * string read through the binding.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.app.utils.getString
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.ViewFriendsAndChatListContentBinding

internal class ChatPlaceholderFlowCollector(
    private val collector: FlowCollector<String>,
    private val binding: ViewFriendsAndChatListContentBinding,
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        // Only null triggers the fallback. Any non-null value, even a blank one, is passed on as
        // it is.
        val string = value ?: binding.getString(R.string.chat_list_empty_chat_placeholder)
        collector.emit(string)
    }

}
