/*
 * Each collect call collects the upstream String flow once through a new
 * ChatMessageReceivedDisplayNameCollector, which forwards every value unchanged to the given
 * collector.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChatMessageReceivedDisplayNameFlow(
    private val upstream: Flow<String>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(
            ChatMessageReceivedDisplayNameCollector(collector)
        )
    }
}
