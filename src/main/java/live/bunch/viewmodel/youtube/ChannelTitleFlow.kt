/*
 * Exposes a Flow<Any> as a Flow<String>: each collect wraps the caller's collector, so every value
 * is cast as it is emitted.
 */
package live.bunch.viewmodel.youtube

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChannelTitleFlow(private val upstream: Flow<Any>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ChannelTitleCollector(collector))
    }
}
