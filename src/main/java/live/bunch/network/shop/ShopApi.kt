package live.bunch.network.shop

import live.bunch.model.shop.AppStoreReceipt
import live.bunch.model.shop.ShopItemId
import live.bunch.model.shop.ShopItemProduct
import live.bunch.model.shop.ShopItemSKU
import live.bunch.model.shop.avatar_editor.AvatarEditorStoreCategories
import live.bunch.network.ApiResult

/**
 * Each call returns an ApiResult rather than throwing, so callers must check for failure. Only
 * items typed as TokenPurchasable can be bought with tokens.
 */
interface ShopApi {

    /**
     * Retrieves the entire shop catalog in a single call
     */
    suspend fun catalog(): ApiResult<StoreCatalogResponse>

    /**
     * Avatar Editor Specific Catalog
     */
    suspend fun avatarEditorCatalog(): ApiResult<AvatarEditorStoreCategories>

    /**
     * Retrieves a list of user's purchases
     */
    suspend fun purchasedProducts(): ApiResult<List<ShopItemProduct>>

    /**
     * Validates App Store purchase receipt response from
     * the client
     */
    suspend fun validatePurchaseReceipt(sku: ShopItemSKU, receipt: AppStoreReceipt): ApiResult<Unit>

    /**
     * Get Account Balance
     */
    suspend fun accountBalance(): ApiResult<AccountBalanceResponse>

    /**
     * Purchase a [ShopItemId.TokenPurchasable]
     */
    suspend fun purchase(id: ShopItemId.TokenPurchasable): ApiResult<PurchaseItemResponse>
}
