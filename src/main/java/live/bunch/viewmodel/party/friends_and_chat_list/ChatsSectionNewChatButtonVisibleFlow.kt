/*
 * Collects the Boolean source anew for every caller and wraps that caller's collector in
 * ChatsSectionNewChatButtonVisibleCollector, which passes each value straight through.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChatsSectionNewChatButtonVisibleFlow(
    private val source: Flow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(ChatsSectionNewChatButtonVisibleCollector(collector))
    }
}
