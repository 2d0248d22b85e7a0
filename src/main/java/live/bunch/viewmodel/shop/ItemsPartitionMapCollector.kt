/*
 * Sorts each list of shop items from the upstream flow into an ItemsPartition and emits it
 * downstream. Editor component products become premiumItems and HOME space themes become
 * premiumHomes. Space themes of any other space type and token bundles go into neither list.
 */
package live.bunch.viewmodel.shop

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.shop.ShopItem
import live.bunch.model.shop.ShopItemProduct
import live.bunch.model.space.SpaceType

/**
 * Splits each catalog emission into premium items and premium homes.
 */
internal class ItemsPartitionMapCollector(
    private val collector: FlowCollector<ShopViewModelImpl.ItemsPartition>,
) : FlowCollector<List<ShopItem>> {

    /**
     * Fresh lists are built for every emission, so a partition already sent is never changed
     * later. Items keep their input order within each list. An empty input still emits a partition
     * with two empty lists.
     */
    override suspend fun emit(value: List<ShopItem>) {
        val premiumItems = mutableListOf<ShopItem>()
        val premiumHomes = mutableListOf<ShopItem>()
        value.forEach { item ->
            when (val product = item.productDetails) {
                is ShopItemProduct.EditorComponentProduct -> {
                    premiumItems.add(item)
                }
                is ShopItemProduct.SpaceThemeProduct -> {
                    // For example, [editor component A, home theme B, token bundle C] gives
                    // premiumItems [A] and premiumHomes [B].
                    when (product.spaceTheme.spaceType) {
                        SpaceType.HOME -> {
                            premiumHomes.add(item)
                        }
                        else -> {}
                    }
                }
                is ShopItemProduct.TokenBundleProduct -> {
                    // no-op
                }
            }
        }
        // The suspending emit runs inside the upstream collect call, so the upstream waits until
        // the downstream has handled this partition.
        ShopViewModelImpl.ItemsPartition(
            premiumItems = premiumItems,
            premiumHomes = premiumHomes,
        ).also { collector.emit(it) }
    }
}
