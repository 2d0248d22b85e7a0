/*
 * Adapts the app-store gRPC service to the ShopApi interface. Each suspend method builds a proto
 * request with the generated builder DSL, sends it through the authenticated stub from the shared
 * ClientHolder, and switches on the response's result code. RESULT_OK turns the payload into model
 * types via toModel, named failure codes become specific exceptions, and UNRECOGNIZED or a null
 * result throws UnrecognizedException. Every call runs inside wrapRequest, and the only state the
 * class keeps is the client.
 */
package live.bunch.network.shop

import live.bunch.app.store.v1.AppStoreServiceGrpcKt
import live.bunch.app.store.v1.GetAccountBalanceResponse
import live.bunch.app.store.v1.GetAvatarEditorStoreResponse
import live.bunch.app.store.v1.GetStoreCatalogResponse
import live.bunch.app.store.v1.ListItemsOwnedByAccountResponse
import live.bunch.app.store.v1.ValidatePurchaseReceiptResponse
import live.bunch.app.store.v1.getAccountBalanceRequest
import live.bunch.app.store.v1.getAvatarEditorStoreRequest
import live.bunch.app.store.v1.getStoreCatalogRequest
import live.bunch.app.store.v1.listItemsOwnedByAccountRequest
import live.bunch.app.store.v1.purchaseItemRequest
import live.bunch.app.store.v1.validatePurchaseReceiptRequest
import live.bunch.model.shop.AppStoreReceipt
import live.bunch.model.shop.InternalPurchasable
import live.bunch.model.shop.ShopItemId
import live.bunch.model.shop.ShopItemProduct
import live.bunch.model.shop.ShopItemSKU
import live.bunch.model.v1.StoreType
import live.bunch.network.ClientHolder
import live.bunch.network.UnrecognizedException
import live.bunch.network.toModel
import live.bunch.network.toProto
import live.bunch.network.wrapRequest

class ShopApiImpl(
    private val client: ClientHolder<AppStoreServiceGrpcKt.AppStoreServiceCoroutineStub>
) : ShopApi {

    override suspend fun catalog() = wrapRequest {
        val request = getStoreCatalogRequest {
            // The catalog request is always sent with the Google Play store type.
            storeType = StoreType.STORE_TYPE_GOOGLE_PLAY
        }
        val response = client.authenticated().getStoreCatalog(request)
        when (response.result) {
            GetStoreCatalogResponse.Result.RESULT_OK -> response.toModel()
            // Listing null alongside UNRECOGNIZED covers every value the platform-typed getter
            // could yield, so the when works as the block's result without an else branch.
            GetStoreCatalogResponse.Result.UNRECOGNIZED, null -> throw UnrecognizedException()
        }
    }

    override suspend fun avatarEditorCatalog() = wrapRequest {
        val request = getAvatarEditorStoreRequest { }
        val response = client.authenticated().getAvatarEditorStore(request)
        when (response.result) {
            GetAvatarEditorStoreResponse.Result.RESULT_OK ->
                response.avatarEditorStoreCategories.toModel()
            GetAvatarEditorStoreResponse.Result.UNRECOGNIZED, null -> throw UnrecognizedException()
        }
    }

    override suspend fun purchasedProducts() = wrapRequest {
        val request = listItemsOwnedByAccountRequest { }
        val response = client.authenticated().listItemsOwnedByAccount(request)
        when (response.result) {
            // Owned avatar components come first, followed by owned space themes. The list is
            // empty if the response carries neither.
            ListItemsOwnedByAccountResponse.Result.RESULT_OK ->
                response.avatarComponentOwnershipDetailsList.map { ShopItemProduct.EditorComponentProduct(it.editorComponent.toModel()) } +
                  response.spaceThemeOwnershipDetailsList.map { ShopItemProduct.SpaceThemeProduct(it.spaceTheme.toModel()) }
            ListItemsOwnedByAccountResponse.Result.UNRECOGNIZED, null -> throw UnrecognizedException()
        }
    }

    override suspend fun validatePurchaseReceipt(sku: ShopItemSKU, receipt: AppStoreReceipt) = wrapRequest {
        val request = validatePurchaseReceiptRequest {
            // Only the Google Play receipt subtype has a branch, and it fills the request's
            // playStoreReceipt field.
            when (receipt) {
                is AppStoreReceipt.GooglePlayStoreReceipt -> playStoreReceipt = receipt.toProto()
            }
            // The SKU is sent as its raw string.
            this.sku = sku.rawValue
        }
        val response = client.authenticated().validatePurchaseReceipt(request)
        when (response.result) {
            // Success yields Unit. A rejected receipt gets its own exception, so callers can tell
            // an invalid receipt apart from an unknown result.
            ValidatePurchaseReceiptResponse.Result.RESULT_OK -> Unit
            ValidatePurchaseReceiptResponse.Result.RESULT_INVALID_RECEIPT ->
                throw InvalidReceiptException()
            ValidatePurchaseReceiptResponse.Result.UNRECOGNIZED, null ->
                throw UnrecognizedException()
        }
    }

    override suspend fun accountBalance() = wrapRequest {
        val request = getAccountBalanceRequest { }
        val response = client.authenticated().getAccountBalance(request)
        when (response.result) {
            // Only the token balance from the response is kept, wrapped in AccountBalanceResponse.
            GetAccountBalanceResponse.Result.RESULT_OK -> AccountBalanceResponse(
                currencyDetails = response.tokenBalance.toModel()
            )
            GetAccountBalanceResponse.Result.UNRECOGNIZED, null -> throw UnrecognizedException()
        }
    }

    /**
     * Buys an item with tokens. The request carries exactly one of three id fields, chosen by the
     * InternalPurchasable subtype, plus a transactionId string.
     */
    override suspend fun purchase(id: ShopItemId.TokenPurchasable) = wrapRequest {
        val purchasable = id
        val request = purchaseItemRequest {
            // The item's own id doubles as the transaction id
            when (val internalPurchasable = purchasable.purchasable) {
                is InternalPurchasable.EditorComponent -> {
                    val editorComponent = internalPurchasable
                    editorComponentId = editorComponent.editorComponentId.toProto()
                    // Repeated purchases of the same editor component send the same transactionId.
                    transactionId = editorComponent.editorComponentId.rawValue
                }
                is InternalPurchasable.SpaceCustomization -> {
                    val spaceCustomization = internalPurchasable
                    spaceCustomizationId = spaceCustomization.spaceCustomizationId.toProto()
                    transactionId = spaceCustomization.spaceCustomizationId.rawValue
                }
                is InternalPurchasable.SpaceTheme -> {
                    val spaceTheme = internalPurchasable
                    spaceThemeId = spaceTheme.spaceThemeId.toProto()
                    // For themes, the transaction id is read from the id property rather than
                    // rawValue.
                    transactionId = spaceTheme.spaceThemeId.id
                }
            }
        }
        // The result codes below are fully qualified because the simple name PurchaseItemResponse
        // refers to the model type returned on success.
        val response = client.authenticated().purchaseItem(request)
        when (response.result) {
            live.bunch.app.store.v1.PurchaseItemResponse.Result.RESULT_OK ->
                PurchaseItemResponse(tokenBalance = response.tokenBalance.toModel())
            live.bunch.app.store.v1.PurchaseItemResponse.Result.RESULT_NOT_FOUND ->
                throw ItemNotFoundException(purchasable)
            live.bunch.app.store.v1.PurchaseItemResponse.Result.RESULT_INSUFFICIENT_FUNDS ->
                throw InsufficientFundsException(purchasable)
            live.bunch.app.store.v1.PurchaseItemResponse.Result.RESULT_PROCESSING ->
                throw PurchaseAlreadyProcessingException()
            live.bunch.app.store.v1.PurchaseItemResponse.Result.UNRECOGNIZED, null ->
                throw UnrecognizedException()
        }
    }
}
