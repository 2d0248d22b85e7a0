/*
 * Forwards each text value unchanged to the wrapped collector, suspending until that collector
 * returns.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.FlowCollector

class ChatMessageTextContentCollector(
    private val downstream: FlowCollector<String>
): FlowCollector<String> {
    override suspend fun emit(value: String) {
        downstream.emit(value)
    }
}
