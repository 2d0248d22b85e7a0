/*
 * Emits each upstream value downstream as a nullable ShopItemPrice; null passes through, and any
 * other type throws on the cast.
 */
package live.bunch.viewmodel.shop.preview

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.shop.ShopItemPrice

class PriceMappingCollector(private val downstream: FlowCollector<ShopItemPrice?>) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val price = value as ShopItemPrice?
        downstream.emit(price)
    }
}
