/*
 * Finalizes a store purchase: refreshes the purchased cache, marks the transaction completed, then
 * returns the result as success.
 */
package live.bunch.repository.shop

import live.bunch.model.shop.PurchaseResult
import live.bunch.model.shop.ShopItemSKU
import live.bunch.network.ApiResult
import live.bunch.network.apiSuccess

internal class PurchaseFromExternalStoreSuccess(
  private val shopRepository: ShopRepositoryImpl,
  private val sku: ShopItemSKU
) : suspend (PurchaseResult) -> ApiResult<PurchaseResult> {

  override suspend fun invoke(result: PurchaseResult): ApiResult<PurchaseResult> {
    shopRepository.purchasedCache.forceFetch()
    // Runs only after forceFetch returns, so a throwing refresh leaves the transaction unmarked.
    shopRepository.iapHelper.markTransactionCompleted(sku)
    return apiSuccess(result)
  }

}
