/*
 * Adapts a flow of nullable product lists into one of non-null lists: each collect call wraps the
 * collector in ShopItemProductsOrEmptyCollector.
 */
package live.bunch.repository.shop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.shop.ShopItemProduct

class ShopItemProductsOrEmptyFlow(
    private val upstream: Flow<List<ShopItemProduct>?>
) : Flow<List<ShopItemProduct>> {
    override suspend fun collect(collector: FlowCollector<List<ShopItemProduct>>) {
        upstream.collect(ShopItemProductsOrEmptyCollector(collector))
    }
}
