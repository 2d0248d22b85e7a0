/*
 * Forwards each nullable game name to the wrapped collector unchanged, so a null emission stays
 * null downstream.
 */
package live.bunch.viewmodel.chat

import kotlinx.coroutines.flow.FlowCollector

class ChatViewModelWithMetricsUserHeaderGameNameCollector(
    private val collector: FlowCollector<String?>,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        return collector.emit(value)
    }
}
