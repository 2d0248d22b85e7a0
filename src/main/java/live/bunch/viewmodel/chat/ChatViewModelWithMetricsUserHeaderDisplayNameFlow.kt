/*
 * Wraps an upstream string flow; each collect call starts one upstream collection whose values
 * reach the caller's collector through the pass-through display name collector.
 */
package live.bunch.viewmodel.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChatViewModelWithMetricsUserHeaderDisplayNameFlow(
    private val flow: Flow<String>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(
            ChatViewModelWithMetricsUserHeaderDisplayNameCollector(
                collector
            )
        )
    }
}
