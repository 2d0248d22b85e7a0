/*
 * Casts each untyped emitted value to ShopItemPrice and passes it to the wrapped collector.
 */
package live.bunch.viewmodel.shop

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.shop.ShopItemPrice

class DisplayPriceMapCollector(
    private val collector: FlowCollector<ShopItemPrice>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null or non-price value throws here.
        collector.emit(value as ShopItemPrice)
    }
}
