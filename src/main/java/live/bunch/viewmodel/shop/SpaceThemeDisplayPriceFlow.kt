/*
 * Narrows an untyped upstream flow to ShopItemPrice values by collecting it through a
 * SpaceThemeDisplayPriceCollector, which casts each emission and forwards it unchanged.
 */
package live.bunch.viewmodel.shop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.shop.ShopItemPrice

internal class SpaceThemeDisplayPriceFlow(
    private val flow: Flow<Any>
) : Flow<ShopItemPrice> {

    override suspend fun collect(collector: FlowCollector<ShopItemPrice>) {
        flow.collect(
            collector = SpaceThemeDisplayPriceCollector(collector = collector)
        )
    }
}
