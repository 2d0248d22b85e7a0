/*
 * Cold Flow of partitions: each collect starts a new collection of the source list flow and routes
 * it through an ItemsPartitionMapCollector.
 */
package live.bunch.viewmodel.shop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.shop.ShopItem

internal class ItemsPartitionMapFlow(private val source: Flow<List<ShopItem>>) :
    Flow<ShopViewModelImpl.ItemsPartition> {

    override suspend fun collect(collector: FlowCollector<ShopViewModelImpl.ItemsPartition>) {
        source.collect(ItemsPartitionMapCollector(collector))
    }
}
