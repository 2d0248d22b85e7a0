/*
 * Each collect re-collects upstream and routes its items through
 * BackgroundImageUrlMappingCollector, so the caller receives nullable URL values.
 */
package live.bunch.viewmodel.shop.preview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.URL

class BackgroundImageUrlMappingFlow(private val upstream: Flow<Any?>) : Flow<URL?> {

    override suspend fun collect(collector: FlowCollector<URL?>) {
        upstream.collect(BackgroundImageUrlMappingCollector(collector))
    }
}
