/*
 * Exposes an untyped flow as a flow of strings; each collect call collects the upstream through a
 * casting collector.
 */
package live.bunch.viewmodel.chat.chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DisplayNameMappedFlow(private val upstream: Flow<Any?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(DisplayNameMappedCollector(collector))
    }
}
