/*
 * Turns a flow of nullable shop item lists into non-null lists; each collect subscribes upstream
 * through a new ShopItemsOrEmptyCollector.
 */
package live.bunch.repository.shop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.shop.ShopItem

class ShopItemsOrEmptyFlow(
    private val upstream: Flow<List<ShopItem>?>
) : Flow<List<ShopItem>> {
    override suspend fun collect(collector: FlowCollector<List<ShopItem>>) {
        upstream.collect(ShopItemsOrEmptyCollector(collector))
    }
}
