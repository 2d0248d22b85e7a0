/*
 * Each collect re-collects upstream and narrows its items to ShopItemPrice? through
 * PriceMappingCollector; nothing is cached between collections.
 */
package live.bunch.viewmodel.shop.preview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.shop.ShopItemPrice

class PriceMappingFlow(private val upstream: Flow<Any?>) : Flow<ShopItemPrice?> {

    override suspend fun collect(collector: FlowCollector<ShopItemPrice?>) {
        upstream.collect(PriceMappingCollector(collector))
    }
}
