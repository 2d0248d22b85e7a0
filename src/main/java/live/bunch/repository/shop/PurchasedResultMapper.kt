/*
 * Maps any PurchaseItemResponse to PurchaseResult.PURCHASED without reading the response's fields.
 */
package live.bunch.repository.shop

import live.bunch.model.shop.PurchaseResult
import live.bunch.network.shop.PurchaseItemResponse

internal object PurchasedResultMapper : (PurchaseItemResponse) -> PurchaseResult {

  override fun invoke(it: PurchaseItemResponse): PurchaseResult = PurchaseResult.PURCHASED

}
