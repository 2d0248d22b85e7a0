package live.bunch.repository.shop

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.shop.ShopItemProduct

// Forwards each list downstream, replacing null with an empty list.
class ShopItemProductsOrEmptyCollector(
    private val downstream: FlowCollector<List<ShopItemProduct>>
) : FlowCollector<List<ShopItemProduct>?> {
    /**
     * Null maps to an empty list rather than being dropped, so downstream still receives one
     * emission per upstream value.
     */
    override suspend fun emit(value: List<ShopItemProduct>?) {
        downstream.emit(value ?: emptyList())
    }
}
