/*
 * Turns a flow of nullable strings into non-null strings. Each upstream value passes through a
 * ChatPlaceholderFlowCollector, which substitutes a placeholder for null.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.unicorn.databinding.ViewFriendsAndChatListContentBinding

internal class ChatPlaceholderFlow(
    private val flow: Flow<String?>,
    private val binding: ViewFriendsAndChatListContentBinding,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call collects the upstream flow again with a new collector.
        flow.collect(ChatPlaceholderFlowCollector(collector, binding))
    }

}
