/*
 * Wraps a price flow so that each collect call collects the upstream flow again and passes its
 * values through a PriceCollector to the caller's collector.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.shop.ShopItemPrice

class PriceFlow(
    private val flow: Flow<ShopItemPrice>,
) : Flow<ShopItemPrice> {

    override suspend fun collect(collector: FlowCollector<ShopItemPrice>) {
        flow.collect(collector = PriceCollector(collector))
    }
}
