/*
 * Passes each display name String unchanged to the wrapped downstream collector, suspending until
 * its emit returns.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.FlowCollector

internal class ChatMessageReceivedDisplayNameCollector(
    private val downstream: FlowCollector<String>,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        downstream.emit(value)
    }
}
