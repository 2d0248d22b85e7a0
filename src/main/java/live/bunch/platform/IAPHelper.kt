/*
 * Declares in-app purchase operations keyed by SKU: buying, fetching a purchase receipt, marking a
 * transaction completed and looking up prices, plus a flow listing transactions still in progress.
 */
package live.bunch.platform

import kotlinx.coroutines.flow.Flow
import live.bunch.model.CurrencyAmount
import live.bunch.model.shop.AppStoreReceipt
import live.bunch.model.shop.PurchaseResult
import live.bunch.model.shop.PurchaseTransaction
import live.bunch.model.shop.ShopItemSKU
import live.bunch.network.ApiResult

interface IAPHelper {
    suspend fun purchase(sku: ShopItemSKU): ApiResult<PurchaseResult>
    suspend fun getPurchaseReceipt(sku: ShopItemSKU): ApiResult<AppStoreReceipt>
    fun markTransactionCompleted(sku: ShopItemSKU)
    val inProgressTransactions: Flow<List<PurchaseTransaction>>
    suspend fun getPriceForSkus(skus: List<ShopItemSKU>): Map<ShopItemSKU, CurrencyAmount>
}
