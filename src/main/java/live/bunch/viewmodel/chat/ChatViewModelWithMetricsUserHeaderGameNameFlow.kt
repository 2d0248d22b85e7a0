/*
 * Wraps an upstream flow of nullable game names; every collect call runs the upstream and feeds
 * each value, null included, to the caller through the pass-through collector.
 */
package live.bunch.viewmodel.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChatViewModelWithMetricsUserHeaderGameNameFlow(
    private val flow: Flow<String?>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(
            ChatViewModelWithMetricsUserHeaderGameNameCollector(
                collector
            )
        )
    }
}
