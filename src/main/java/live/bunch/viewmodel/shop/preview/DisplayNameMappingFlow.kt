/*
 * Each collect re-collects upstream and narrows every item to String through
 * DisplayNameMappingCollector before the caller sees it.
 */
package live.bunch.viewmodel.shop.preview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DisplayNameMappingFlow(private val upstream: Flow<Any?>) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(DisplayNameMappingCollector(collector))
    }
}
