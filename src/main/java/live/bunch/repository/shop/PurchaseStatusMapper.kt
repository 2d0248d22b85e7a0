/*
 * Builds a status per item id from items, owned products, store transactions and in-progress ids,
 * with priority purchased, purchasing, deferred, for sale.
 */
package live.bunch.repository.shop

import live.bunch.model.shop.PurchaseStatus
import live.bunch.model.shop.PurchaseTransaction
import live.bunch.model.shop.PurchaseTransactionState
import live.bunch.model.shop.ShopItem
import live.bunch.model.shop.ShopItemId
import live.bunch.model.shop.ShopItemProduct

internal class PurchaseStatusMapper : suspend (
  List<ShopItem>,
  List<ShopItemProduct>,
  List<PurchaseTransaction>,
  Set<ShopItemId>?
) -> Map<ShopItemId, PurchaseStatus> {

  override suspend fun invoke(
    items: List<ShopItem>,
    products: List<ShopItemProduct>,
    transactions: List<PurchaseTransaction>,
    purchasing: Set<ShopItemId>?
  ): Map<ShopItemId, PurchaseStatus> {
    // An item is purchased when its productDetails equals one of these products.
    val purchasedProducts = products.associateWith { true }
    // Duplicate ids keep the last transaction.
    val transactionsById = transactions.associateBy { it.id }
    // withDefault lets getValue give FOR_SALE for unknown ids.
    return items.map {
      when {
        purchasedProducts[it.productDetails] == true -> it.id to PurchaseStatus.PURCHASED
        // Null purchasing means nothing is in progress.
        purchasing?.contains(it.id) == true -> it.id to PurchaseStatus.PURCHASING
        transactionsById[it.id]?.state == PurchaseTransactionState.DEFERRED -> it.id to PurchaseStatus.DEFERRED
        else -> it.id to PurchaseStatus.FOR_SALE
      }
    }.toMap().withDefault(ForSaleStatusDefault)
  }

}
