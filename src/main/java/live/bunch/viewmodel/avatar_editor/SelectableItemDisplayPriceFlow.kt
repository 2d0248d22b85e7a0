/*
 * Delegates collection to the source price flow and routes its values through
 * SelectableItemDisplayPriceCollector, so cancellation and errors from the source reach the
 * caller.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.shop.ShopItemPrice

class SelectableItemDisplayPriceFlow(private val source: Flow<ShopItemPrice>) : Flow<ShopItemPrice> {
    override suspend fun collect(collector: FlowCollector<ShopItemPrice>) {
        source.collect(SelectableItemDisplayPriceCollector(collector))
    }
}
