package live.bunch.repository.shop

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.shop.ShopItem

// Forwards each list downstream, replacing null with an empty list.
class ShopItemsOrEmptyCollector(
    private val downstream: FlowCollector<List<ShopItem>>
) : FlowCollector<List<ShopItem>?> {
    /**
     * A null upstream value becomes one empty emission, never a skipped emission, so collectors
     * always see a value.
     */
    override suspend fun emit(value: List<ShopItem>?) {
        downstream.emit(value ?: emptyList())
    }
}
