/*
 * Validates a purchase receipt for the given SKU through the shop API, and maps a successful API
 * result to the purchase result held at construction.
 */
package live.bunch.repository.shop

import live.bunch.model.shop.AppStoreReceipt
import live.bunch.model.shop.PurchaseResult
import live.bunch.model.shop.ShopItemSKU
import live.bunch.network.ApiResult

internal class PurchaseResultMapper(
    private val impl: ShopRepositoryImpl,
    private val sku: ShopItemSKU,
    private val result: PurchaseResult,
) {
    suspend operator fun invoke(receipt: AppStoreReceipt): ApiResult<PurchaseResult> =
        impl.shopApi.validatePurchaseReceipt(sku, receipt).map { result }
}
