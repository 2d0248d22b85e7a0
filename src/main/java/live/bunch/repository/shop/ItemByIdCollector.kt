/*
 * For each emitted list, passes the wrapped collector the first item whose id matches, or null
 * when none does.
 */
package live.bunch.repository.shop

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.shop.ShopItem
import live.bunch.model.shop.ShopItemId

internal class ItemByIdCollector(
    private val collector: FlowCollector<ShopItem?>,
    private val id: ShopItemId,
) : FlowCollector<List<ShopItem>> {
    override suspend fun emit(value: List<ShopItem>) =
        collector.emit(value.firstOrNull { it.id == id })
}
