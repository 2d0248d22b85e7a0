/*
 * Default lookup for status maps: reports every item id as FOR_SALE regardless of input.
 */
package live.bunch.repository.shop

import live.bunch.model.shop.PurchaseStatus
import live.bunch.model.shop.ShopItemId

internal object ForSaleStatusDefault : (ShopItemId) -> PurchaseStatus {

  override fun invoke(it: ShopItemId): PurchaseStatus = PurchaseStatus.FOR_SALE

}
