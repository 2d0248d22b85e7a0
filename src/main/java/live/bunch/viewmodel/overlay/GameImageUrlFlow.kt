/*
 * Presents an untyped upstream flow as a URL flow, casting each element through
 * GameImageUrlCollector during collection.
 */
package live.bunch.viewmodel.overlay

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.URL

class GameImageUrlFlow(private val upstream: Flow<Any?>) : Flow<URL> {
    override suspend fun collect(collector: FlowCollector<URL>) {
        // The upstream is collected afresh on every collect call.
        upstream.collect(GameImageUrlCollector(collector))
    }
}
