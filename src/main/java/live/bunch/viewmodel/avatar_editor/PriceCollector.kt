/*
 * Forwards each value to a ShopItemPrice collector after a runtime cast; a value of any other type
 * throws before anything is emitted.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.shop.ShopItemPrice

class PriceCollector<T>(
    private val collector: FlowCollector<ShopItemPrice>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(value as ShopItemPrice)
    }
}
