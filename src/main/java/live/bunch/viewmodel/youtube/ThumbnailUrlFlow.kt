/*
 * Retypes a Flow<Any> as a Flow<URL>: each collect call sends upstream values through a new
 * ThumbnailUrlCollector, which casts them.
 */
package live.bunch.viewmodel.youtube

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.URL

class ThumbnailUrlFlow(private val upstream: Flow<Any>) : Flow<URL> {
    override suspend fun collect(collector: FlowCollector<URL>) {
        upstream.collect(ThumbnailUrlCollector(collector))
    }
}
