/*
 * Views an untyped flow as a ShopItemPrice flow, casting each element through
 * DisplayPriceMapCollector as it is collected.
 */
package live.bunch.viewmodel.shop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.shop.ShopItemPrice

class DisplayPriceMapFlow(private val flow: Flow<*>) : Flow<ShopItemPrice> {
    override suspend fun collect(collector: FlowCollector<ShopItemPrice>) {
        // Cast failures propagate out of collect.
        return flow.collect(DisplayPriceMapCollector(collector))
    }
}
