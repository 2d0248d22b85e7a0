/*
 * Forwards each upstream value downstream unchanged as a ShopItemPrice; a value of any other type
 * makes the cast throw.
 */
package live.bunch.viewmodel.shop

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.shop.ShopItemPrice

internal class SpaceThemeDisplayPriceCollector(
    private val collector: FlowCollector<ShopItemPrice>
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        val shopItemPrice = value as ShopItemPrice
        collector.emit(shopItemPrice)
    }
}
