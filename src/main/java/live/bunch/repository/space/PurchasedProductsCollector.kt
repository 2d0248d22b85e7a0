/*
 * Marks the home space themes cache stale when a space theme product appears among the newly
 * purchased products.
 */
package live.bunch.repository.space

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.shop.ShopItemProduct
import live.bunch.repository.utils.CurrentAndPreviousTuple

internal class PurchasedProductsCollector(
    private val repository: SpaceRepositoryImpl
) : FlowCollector<CurrentAndPreviousTuple<List<ShopItemProduct>>> {
    override suspend fun emit(
        tuple: CurrentAndPreviousTuple<List<ShopItemProduct>>
    ) {
        val (current, previous) = tuple

        // Subtracting a set keeps the current items that are absent from previous, duplicates
        // included; for example, current [A, B] and previous [A] give [B].
        val newlyPurchased = current - previous.toSet()

        if (newlyPurchased.any { it is ShopItemProduct.SpaceThemeProduct }) {
            repository.homeSpaceThemesCache.markStale()
        }
    }
}
