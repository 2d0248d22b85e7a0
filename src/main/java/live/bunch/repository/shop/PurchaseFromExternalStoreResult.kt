/*
 * Continues a store purchase by outcome: deferred is returned as success unchanged; purchased
 * fetches the receipt, maps it and finalizes.
 */
package live.bunch.repository.shop

import live.bunch.model.shop.PurchaseResult
import live.bunch.model.shop.ShopItemSKU
import live.bunch.network.ApiResult
import live.bunch.network.apiSuccess

internal class PurchaseFromExternalStoreResult(
  private val shopRepository: ShopRepositoryImpl,
  private val sku: ShopItemSKU
) : suspend (PurchaseResult) -> ApiResult<PurchaseResult> {

  override suspend fun invoke(result: PurchaseResult): ApiResult<PurchaseResult> =
    when (result) {
      PurchaseResult.DEFERRED -> apiSuccess(result)
      // Receipt, mapping and finalization are chained with andThen, each step taking the previous
      // step's result.
      PurchaseResult.PURCHASED -> shopRepository.iapHelper.getPurchaseReceipt(sku)
        .andThen { PurchaseResultMapper(shopRepository, sku, result)(it) }
        .andThen(PurchaseFromExternalStoreSuccess(shopRepository, sku))
    }

}
