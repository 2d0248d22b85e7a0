/*
 * Casts every emitted value to ShopItemPrice and forwards it, suspending until the wrapped
 * collector has handled it.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.shop.ShopItemPrice

class SelectableItemDisplayPriceCollector<T>(private val collector: FlowCollector<ShopItemPrice>) :
    FlowCollector<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        collector.emit(value as ShopItemPrice)
    }
}
