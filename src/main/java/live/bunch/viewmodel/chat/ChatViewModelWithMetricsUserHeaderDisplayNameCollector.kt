/*
 * Passes each display name string to the wrapped collector unchanged, suspending as long as that
 * emit does.
 */
package live.bunch.viewmodel.chat

import kotlinx.coroutines.flow.FlowCollector

class ChatViewModelWithMetricsUserHeaderDisplayNameCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        return collector.emit(value)
    }
}
