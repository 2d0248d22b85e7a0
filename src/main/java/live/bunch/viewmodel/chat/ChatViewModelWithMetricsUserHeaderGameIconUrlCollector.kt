/*
 * Hands each URL value to the wrapped collector as is; any exception thrown by that emit
 * propagates back into the upstream flow.
 */
package live.bunch.viewmodel.chat

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.URL

class ChatViewModelWithMetricsUserHeaderGameIconUrlCollector(
    private val collector: FlowCollector<URL>,
) : FlowCollector<URL> {
    override suspend fun emit(value: URL) {
        return collector.emit(value)
    }
}
