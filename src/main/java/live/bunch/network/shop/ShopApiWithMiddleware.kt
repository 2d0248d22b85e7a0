/*
 * Wraps a ShopApi so that each of its six calls goes through an ApiMiddleware. Every override
 * builds a Meta holding the function name, its arguments keyed by parameter name and an empty
 * attribute set. It then passes that Meta to onPerformSuspendingApiCall along with a block that
 * calls the wrapped instance. The middleware decides whether and when the block runs and which
 * Meta it receives. Calls that take arguments read them back from that Meta rather than from their
 * own parameters.
 */
package live.bunch.network.shop

import live.bunch.middleware.ApiMiddleware
import live.bunch.middleware.ApiMiddleware.Meta
import live.bunch.model.shop.AppStoreReceipt
import live.bunch.model.shop.ShopItemId
import live.bunch.model.shop.ShopItemProduct
import live.bunch.model.shop.ShopItemSKU
import live.bunch.model.shop.avatar_editor.AvatarEditorStoreCategories
import live.bunch.network.ApiResult

internal class ShopApiWithMiddleware(
    private val original: ShopApi,
    private val middleware: ApiMiddleware,
) : ShopApi {

    override suspend fun catalog(): ApiResult<StoreCatalogResponse> {
        // With no arguments to pass, the name string is what identifies this call to the
        // middleware.
        val meta = Meta(
            functionName = "catalog",
            functionParameters = emptyMap(),
            attributes = setOf(),
        )

        return middleware.onPerformSuspendingApiCall(meta) {
            original.catalog()
        }
    }

    override suspend fun avatarEditorCatalog(): ApiResult<AvatarEditorStoreCategories> {
        val meta = Meta(
            functionName = "avatarEditorCatalog",
            functionParameters = emptyMap(),
            attributes = setOf(),
        )

        return middleware.onPerformSuspendingApiCall(meta) {
            original.avatarEditorCatalog()
        }
    }

    override suspend fun purchasedProducts(): ApiResult<List<ShopItemProduct>> {
        val meta = Meta(
            functionName = "purchasedProducts",
            functionParameters = emptyMap(),
            attributes = setOf(),
        )

        return middleware.onPerformSuspendingApiCall(meta) {
            original.purchasedProducts()
        }
    }

    override suspend fun validatePurchaseReceipt(
        sku: ShopItemSKU,
        receipt: AppStoreReceipt
    ): ApiResult<Unit> {

        val meta = Meta(
            functionName = "validatePurchaseReceipt",
            functionParameters = mapOf(
                "sku" to sku,
                "receipt" to receipt
            ),
            attributes = setOf(),
        )

        // Parameters are read back from the meta so the middleware may replace them
        return middleware.onPerformSuspendingApiCall(meta) {
            // The keys read here must match those put into the map above; a missing key or a value
            // of another type makes the cast throw instead of reaching the API.
            original.validatePurchaseReceipt(
                it.functionParameters["sku"] as ShopItemSKU,
                it.functionParameters["receipt"] as AppStoreReceipt
            )
        }
    }

    override suspend fun accountBalance(): ApiResult<AccountBalanceResponse> {
        val meta = Meta(
            functionName = "accountBalance",
            functionParameters = emptyMap(),
            attributes = setOf(),
        )

        return middleware.onPerformSuspendingApiCall(meta) {
            original.accountBalance()
        }
    }

    override suspend fun purchase(id: ShopItemId.TokenPurchasable): ApiResult<PurchaseItemResponse> {
        val meta = Meta(
            functionName = "purchase",
            functionParameters = mapOf("id" to id),
            attributes = setOf(),
        )

        return middleware.onPerformSuspendingApiCall(meta) {
            // The same contract holds here: the middleware must leave an entry under "id" of type
            // TokenPurchasable, or the cast throws.
            original.purchase(it.functionParameters["id"] as ShopItemId.TokenPurchasable)
        }
    }
}
