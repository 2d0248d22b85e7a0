/*
 * Passes on only the premiumItems list of each partition and drops premiumHomes; it does no
 * filtering of its own.
 */
package live.bunch.viewmodel.shop

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.shop.ShopItem

internal class PremiumItemsMapCollector(
    private val collector: FlowCollector<List<ShopItem>>,
) : FlowCollector<ShopViewModelImpl.ItemsPartition> {

    override suspend fun emit(value: ShopViewModelImpl.ItemsPartition) {
        collector.emit(value.premiumItems)
    }
}
