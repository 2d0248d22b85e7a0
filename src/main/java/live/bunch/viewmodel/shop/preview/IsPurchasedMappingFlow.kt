/*
 * Each collect re-collects upstream, passing every item through IsPurchasedMappingCollector so the
 * caller receives Boolean values.
 */
package live.bunch.viewmodel.shop.preview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsPurchasedMappingFlow(private val upstream: Flow<Any?>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(IsPurchasedMappingCollector(collector))
    }
}
