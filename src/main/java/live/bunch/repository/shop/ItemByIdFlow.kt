/*
 * Turns a flow of item lists into a flow of one item, looked up by id through ItemByIdCollector on
 * every emission.
 */
package live.bunch.repository.shop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.shop.ShopItem
import live.bunch.model.shop.ShopItemId

private class ItemByIdFlow(
    private val flow: Flow<List<ShopItem>>,
    private val id: ShopItemId,
) : Flow<ShopItem?> {
    override suspend fun collect(collector: FlowCollector<ShopItem?>) =
        flow.collect(ItemByIdCollector(collector, id))
}
