package live.bunch.repository.shop

import kotlinx.coroutines.flow.Flow
import live.bunch.model.shop.PurchaseResult
import live.bunch.model.shop.PurchaseStatus
import live.bunch.model.shop.ShopItem
import live.bunch.model.shop.ShopItemId
import live.bunch.model.shop.ShopItemProduct
import live.bunch.model.shop.avatar_editor.AvatarEditorStoreCategories
import live.bunch.network.ApiResult

/**
 * Port of the shop domain: catalog, token balance, purchases and the
 * avatar-editor shop categories.
 */
interface ShopRepository {

    /** The shop catalog. */
    val catalog: Flow<List<ShopItem>>

    /** Observable catalog load state. */
    val catalogState: Flow<CatalogState>

    /** The user's Bunch token balance. */
    val bunchTokenBalance: Flow<Int>

    /** Observes the item with the given [id]. */
    fun item(id: ShopItemId): Flow<ShopItem?>

    /** Observes the purchase status of the item with the given [id]. */
    fun purchaseStatus(id: ShopItemId): Flow<PurchaseStatus>

    /** Purchases the item with the given [id]. */
    suspend fun purchase(id: ShopItemId): ApiResult<PurchaseResult>

    /** The avatar-editor shop store categories. */
    val shopAvatarCategories: Flow<AvatarEditorStoreCategories?>

    /** Fetches the avatar-editor shop store categories. */
    suspend fun getShopAvatarCategories(): ApiResult<AvatarEditorStoreCategories>

    /** Products the user has purchased. */
    val purchasedProducts: Flow<List<ShopItemProduct>>

    /**
     * Load state of the catalog, observed through catalogState. A successful load reports EMPTY or
     * NON_EMPTY depending on whether it produced any items, so callers can tell a catalog that is
     * still loading or has failed apart from one that loaded with nothing in it. ERROR is kept
     * separate from EMPTY for the same reason.
     */
    enum class CatalogState { LOADING, EMPTY, NON_EMPTY, ERROR }
}
