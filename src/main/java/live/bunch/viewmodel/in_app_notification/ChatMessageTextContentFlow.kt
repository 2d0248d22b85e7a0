/*
 * Passes upstream text through unchanged, and each collect call starts a new upstream collection
 * with a fresh forwarding collector.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChatMessageTextContentFlow(
    private val upstream: Flow<String>
): Flow<String> {
    override suspend fun collect(
        collector: FlowCollector<String>
    ) {
        upstream.collect(ChatMessageTextContentCollector(collector))
    }
}
