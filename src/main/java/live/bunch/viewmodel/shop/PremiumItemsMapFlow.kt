/*
 * Cold Flow of premium item lists: each collect subscribes to the partition source again through a
 * PremiumItemsMapCollector.
 */
package live.bunch.viewmodel.shop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.shop.ShopItem

internal class PremiumItemsMapFlow(
    private val source: Flow<ShopViewModelImpl.ItemsPartition>,
) : Flow<List<ShopItem>> {

    override suspend fun collect(collector: FlowCollector<List<ShopItem>>) {
        source.collect(PremiumItemsMapCollector(collector))
    }
}
