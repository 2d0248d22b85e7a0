/*
 * Re-exposes an upstream URL flow; each collect call collects the upstream once, wrapping the
 * caller's collector in the pass-through URL collector so values arrive unchanged.
 */
package live.bunch.viewmodel.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.URL

class ChatViewModelWithMetricsUserHeaderGameIconUrlFlow(
    private val flow: Flow<URL>,
) : Flow<URL> {
    override suspend fun collect(collector: FlowCollector<URL>) {
        flow.collect(
            ChatViewModelWithMetricsUserHeaderGameIconUrlCollector(
                collector
            )
        )
    }
}
