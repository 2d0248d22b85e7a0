/*
 * Forwards each emitted transaction list to the wrapped collector, keeping only transactions whose
 * id is a ShopItemId.Sku.
 */
package live.bunch.repository.shop

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.shop.PurchaseTransaction
import live.bunch.model.shop.ShopItemId

internal class SkuTransactionCollector(
    private val collector: FlowCollector<List<PurchaseTransaction>>,
) : FlowCollector<List<PurchaseTransaction>> {
    override suspend fun emit(value: List<PurchaseTransaction>) =
        collector.emit(value.filter { it.id is ShopItemId.Sku })
}
