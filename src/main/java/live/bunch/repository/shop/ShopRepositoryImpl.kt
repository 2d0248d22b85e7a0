/*
 * Serves the shop through one repository. It keeps four caches, each going stale after an hour:
 * the catalog, the avatar editor catalog, the purchased products and the token balance. The public
 * flows are built from these caches, and purchase status also combines store transactions and a
 * set of manually started purchases. A purchase is routed by id kind, either to the platform store
 * through iapHelper or to the shop API for token purchases. Each path then refreshes the affected
 * caches and sends a metrics event. Identity changes clear or refetch the caches, and currency
 * reward claims mark the balance stale.
 */
package live.bunch.repository.shop

import amplitude.ampli.ShopCurrencyPurchased
import amplitude.ampli.ShopTransactionProcessed
import java.util.LinkedHashSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.hours
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.swallowAllErrors
import live.bunch.metrics.MetricsTracker
import live.bunch.model.AccountId
import live.bunch.model.rewards.Reward
import live.bunch.model.rewards.RewardPrize
import live.bunch.model.shop.PurchaseCancelledException
import live.bunch.model.shop.PurchaseDetails
import live.bunch.model.shop.PurchaseFailedException
import live.bunch.model.shop.PurchaseFailedReason
import live.bunch.model.shop.PurchaseReceiptNotFoundException
import live.bunch.model.shop.PurchaseResult
import live.bunch.model.shop.PurchaseStatus
import live.bunch.model.shop.PurchaseTransaction
import live.bunch.model.shop.ShopItem
import live.bunch.model.shop.ShopItemId
import live.bunch.model.shop.ShopItemPrice
import live.bunch.model.shop.ShopItemProduct
import live.bunch.model.shop.avatar_editor.AvatarEditorStoreCategories
import live.bunch.network.ApiResult
import live.bunch.network.requireSuccess
import live.bunch.network.shop.InvalidReceiptException
import live.bunch.network.shop.ShopApi
import live.bunch.platform.IAPHelper
import live.bunch.platform.TimestampProvider
import live.bunch.repository.IdentityListener
import live.bunch.repository.REPOSITORY_WRAPPED_API
import live.bunch.repository.NON_TRACKING_ASYNC_OPERATIONS
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import live.bunch.repository.rewards.ClaimedRewardListener
import live.bunch.repository.utils.sendInAppEvent
import live.bunch.repository.utils.ValueCache
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class ShopRepositoryImpl : ShopRepository, IdentityListener, ClaimedRewardListener, KoinComponent {

    internal val shopApi: ShopApi by inject<ShopApi>(REPOSITORY_WRAPPED_API)
    internal val iapHelper: IAPHelper by inject()
    private val metricsTracker: MetricsTracker by inject()
    internal val asyncExecutorProvider: AsyncExecutorProvider by inject(NON_TRACKING_ASYNC_OPERATIONS)
    internal val inAppNotificationHandler: InAppNotificationHandler by inject()
    private val timestampProvider: TimestampProvider by inject()
    private val scope: CoroutineScope by inject()

    /**
     * Errors from this fetch are handled by swallowAllErrors. The fetch merges the category lists
     * and then prices the items.
     */
    private val catalogCache = ValueCache<List<ShopItem>>(
        timestampProvider,
        TOKEN_BALANCE_STALE_DURATION,
        scope,
        asyncExecutorProvider.newExecutor(
            "FetchShopCatalog",
            swallowAllErrors()
        )
    ) {
        val catalogResponse = shopApi.catalog().requireSuccess().result
        // Items are kept in category order: editor items, then space themes, then token bundles. A
        // missing token bundle category counts as empty.
        val shopItems =
            catalogResponse.editorStoreCategory.items +
                catalogResponse.spaceThemeStoreCategory.items +
                (catalogResponse.tokenBundleCategory?.items ?: emptyList())
        // Only SKU-bought items need a store price, so all their SKUs are priced in one batch call
        // to iapHelper.
        val skuList = shopItems.mapNotNull { (it.metaData.purchaseDetails as? PurchaseDetails.Sku)?.sku }
        val skuPriceMap = iapHelper.getPriceForSkus(skuList)
        // A SKU item with no entry in skuPriceMap is dropped from the catalog, while token-cost
        // items are always kept. For example, if the store prices two of three SKUs, the third SKU
        // item does not appear.
        shopItems.mapNotNull {
            val price = when (val purchaseDetails = it.metaData.purchaseDetails) {
                is PurchaseDetails.TokenCost -> ShopItemPrice.TokenPrice(purchaseDetails.tokenCost.amount)
                is PurchaseDetails.Sku -> skuPriceMap[purchaseDetails.sku]?.let(ShopItemPrice::CashPrice) ?: return@mapNotNull null
            }
            // SKU items are keyed by their SKU, so purchase sends them to the external store. All
            // other items use the product's own id.
            val id = with(it.metaData.purchaseDetails) {
                when (this) {
                    is PurchaseDetails.Sku -> ShopItemId.Sku(sku)
                    else -> it.productDetails.id
                }
            }
            ShopItem(id, it.metaData.thumbnailUrl, price, it.productDetails)
        }
    }
    private val avatarStoreCache = ValueCache(
        timestampProvider,
        TOKEN_BALANCE_STALE_DURATION,
        scope,
        asyncExecutorProvider.newExecutor(
            "FetchAvatarShopCatalog",
            swallowAllErrors()
        )
    ) { shopApi.avatarEditorCatalog().requireSuccess().result }
    /**
     * Unlike the catalog caches, fetch errors here go to the handler built from
     * inAppNotificationHandler.
     */
    internal val purchasedCache = ValueCache(
        timestampProvider,
        TOKEN_BALANCE_STALE_DURATION,
        scope,
        asyncExecutorProvider.newExecutor(
            "FetchShopPurchasedItems",
            inAppNotificationHandler.sendInAppEvent()
        )
    ) { shopApi.purchasedProducts().requireSuccess().result }

    /**
     * A null cache value (not fetched yet, or cleared) becomes an empty list. Sharing lazily with
     * a replay of one gives late collectors the last list without starting another upstream
     * collection.
     */
    override val catalog: Flow<List<ShopItem>> =
        catalogCache.value
            .map { it.orEmpty() }
            .distinctUntilChanged()
            .shareIn(scope, SharingStarted.Lazily, 1)

    /**
     * Emits null when the id is not in the current list, including the empty list shown before the
     * first fetch.
     */
    override fun item(id: ShopItemId): Flow<ShopItem?> =
        catalog.map { items -> items.firstOrNull { it.id == id } }

    override val purchasedProducts: Flow<List<ShopItemProduct>> =
        purchasedCache.value
            .map { it.orEmpty() }
            .distinctUntilChanged()
            .shareIn(scope, SharingStarted.Lazily, 1)

    internal val accountBalanceCache = ValueCache(
        timestampProvider,
        TOKEN_BALANCE_STALE_DURATION,
        scope,
        asyncExecutorProvider.newExecutor(
            "FetchAccountBalance",
            inAppNotificationHandler.sendInAppEvent()
        )
    ) {
        shopApi.accountBalance().requireSuccess().result.currencyDetails.amount
    }

    private val inProgressTransactions: Flow<List<PurchaseTransaction>> = iapHelper.inProgressTransactions
    /**
     * Null stands for "no manual purchase running". updateInProgressManualTransactions turns an
     * empty set into null.
     */
    internal val inProgressManualTransactions = MutableStateFlow<Set<ShopItemId>?>(null)

    internal val deferredReceiptValidationExecutorMap = mutableMapOf<ShopItemId, AsyncExecutorProvider.AsyncExecutor>()

    /**
     * Built on first access. The map is recomputed by PurchaseStatusMapper whenever any of the
     * four sources emits, but only after each of them has emitted at least once, as combine
     * requires.
     */
    private val purchaseStatusMap: Flow<Map<ShopItemId, PurchaseStatus>> by lazy {
        combine(catalog, purchasedProducts, inProgressTransactions, inProgressManualTransactions, PurchaseStatusMapper())
            .shareIn(scope, SharingStarted.Lazily, 1)
    }

    init {
        // Runs for the life of scope. Whenever the set of in-progress store transactions changes,
        // executors for ids no longer in it are removed.
        scope.launch {
            inProgressTransactions
                .map { transactions -> transactions.map { it.id }.toSet() }
                .collect { ids ->
                    // Receipt validation executors are only kept for transactions still in progress
                    deferredReceiptValidationExecutorMap.keys.retainAll(ids)
                }
        }
    }

    /**
     * Ids not present in the catalog are reported as FOR_SALE.
     */
    override fun purchaseStatus(id: ShopItemId): Flow<PurchaseStatus> = PurchaseStatusFlow(purchaseStatusMap, id)

    override val shopAvatarCategories: Flow<AvatarEditorStoreCategories?>
        get() = avatarStoreCache.value
    override suspend fun getShopAvatarCategories(): ApiResult<AvatarEditorStoreCategories> = avatarStoreCache.getOrFetch()

    /**
     * Combines the raw nullable items with the failure flag, so "not loaded" can be told apart
     * from "empty", unlike catalog. Each access builds a new flow.
     */
    override val catalogState: Flow<ShopRepository.CatalogState>
        get() = combine(catalogCache.value, catalogCache.latestFetchFailed) { items, fetchFailed ->
            CatalogStateTransform()(items, fetchFailed)
        }

    /**
     * Nothing is emitted until a balance is known, and a cleared cache emits nothing new.
     */
    override val bunchTokenBalance: Flow<Int>
        get() = accountBalanceCache.value.filterNotNull()

    override suspend fun purchase(id: ShopItemId): ApiResult<PurchaseResult> {
        // The id is added before the purchase and removed after it, so purchaseStatusMap can see
        // the purchase as running in the meantime.
        updateInProgressManualTransactions { this + id }
        val result = when (id) {
            is ShopItemId.Sku -> purchaseFromExternalStore(id)
            is ShopItemId.TokenPurchasable -> purchaseFromInternalStore(id)
        }
        updateInProgressManualTransactions { this - id }
        return result
    }

    private suspend fun purchaseFromExternalStore(id: ShopItemId.Sku): ApiResult<PurchaseResult> {
        val sku = id.sku
        // The step passed to andThen runs only on a successful store purchase. On failure the
        // store transaction is marked completed. In every case the balance is force-fetched,
        // because a currency purchase changes it.
        return iapHelper.purchase(sku)
            .andThen(PurchaseFromExternalStoreResult(this, sku))
            .also { if (it.isFailure) iapHelper.markTransactionCompleted(sku) }
            .also { accountBalanceCache.forceFetch() }
            .also { trackShopCurrencyPurchasedIfNeeded(id, it) }
    }

    /**
     * On success the balance is set from the response instead of being refetched, and the
     * purchased list is refetched so the new item shows as owned. Any success is reported as
     * PURCHASED.
     */
    private suspend fun purchaseFromInternalStore(id: ShopItemId.TokenPurchasable): ApiResult<PurchaseResult> =
        shopApi.purchase(id)
            .also { result ->
                if (result is ApiResult.Success) {
                    accountBalanceCache.updateValue { result.result.tokenBalance.amount }
                    purchasedCache.forceFetch()
                    trackShopTransactionProcessed(id)
                }
            }.map { PurchaseResult.PURCHASED }

    private fun updateInProgressManualTransactions(transform: Set<ShopItemId>.() -> Set<ShopItemId>) {
        // Copies the current set, or starts an empty LinkedHashSet when the value is null, then
        // applies transform. An empty result is stored as null. For example, removing A from {A}
        // gives the empty set, so null is emitted.
        inProgressManualTransactions.tryEmit(
            (inProgressManualTransactions.value?.toMutableSet() ?: LinkedHashSet())
                .transform()
                .takeUnless(Set<ShopItemId>::isEmpty)
        )
    }

    override fun onIdentityChanged(accountId: AccountId?, fromLocalAuth: Boolean) {
        // A null account clears the cached values. A signed-in account refetches each cache in its
        // own coroutine, so the three fetches can run concurrently.
        if (accountId == null) {
            catalogCache.clear()
            purchasedCache.clear()
            accountBalanceCache.clear()
        } else {
            scope.launch { catalogCache.forceFetch() }
            scope.launch { purchasedCache.forceFetch() }
            scope.launch { accountBalanceCache.forceFetch() }
        }
    }

    override fun onRewardClaimed(reward: Reward) {
        // Only currency prizes change the balance. Marking it stale leaves the refresh to the
        // cache instead of fetching now.
        if (reward.prizes.any { it is RewardPrize.Currency })
            accountBalanceCache.markStale()
    }

    private fun trackShopTransactionProcessed(id: ShopItemId.TokenPurchasable) {
        // Runs in scope, so the caller does not wait for it. The product comes from the first
        // catalog emission. At most one of avatarItemId and spaceMapId is set, depending on the
        // product type.
        scope.launch {
            val productDetails = item(id).first()?.productDetails
            // If the balance cannot be fetched, 0 is recorded.
            val balance = accountBalanceCache.getOrFetch().result ?: 0

            metricsTracker.track(
                ShopTransactionProcessed(
                    bbucksBalance = balance.toDouble(),
                    avatarItemId = (productDetails as? ShopItemProduct.EditorComponentProduct)?.editorComponent?.id?.rawValue,
                    spaceMapId = (productDetails as? ShopItemProduct.SpaceThemeProduct)?.spaceTheme?.mapId?.rawValue,
                )
            )
        }
    }

    private fun trackShopCurrencyPurchasedIfNeeded(id: ShopItemId.Sku, result: ApiResult<PurchaseResult>) {
        // Cancelled store purchases are not tracked. Every other outcome, including other
        // failures, is.
        if (result is ApiResult.Failure && result.reason is PurchaseCancelledException) return
        scope.launch {
            val balance = accountBalanceCache.getOrFetch().result ?: 0
            metricsTracker.track(
                ShopCurrencyPurchased(
                    bbucksBalance = balance.toDouble(),
                    transactionResult = when (result) {
                        is ApiResult.Success -> when (result.result) {
                            // A DEFERRED store purchase is reported as PENDING, not as SUCCESS.
                            PurchaseResult.PURCHASED -> ShopCurrencyPurchased.TransactionResult.SUCCESS
                            PurchaseResult.DEFERRED -> ShopCurrencyPurchased.TransactionResult.PENDING
                        }
                        is ApiResult.Failure -> ShopCurrencyPurchased.TransactionResult.FAILURE
                    },
                    bbucksBundleId = id.sku.rawValue,
                    failureDescripion = if (result.isFailure) {
                        // The description holds the store's own error detail: the StoreKit error
                        // code for App Store failures, or the error info for Play Store failures.
                        // Other exception types give null.
                        when (val reason = (result as ApiResult.Failure<PurchaseResult>).reason) {
                            is PurchaseFailedException -> when (val failedReason = reason.reason) {
                                is PurchaseFailedReason.AppStore -> failedReason.storeKitErrorCode.toString()
                                is PurchaseFailedReason.PlayStore -> failedReason.errorInfo
                            }
                            else -> null
                        }
                    } else {
                        null
                    },
                    failureReason = if (result.isFailure) {
                        // Receipt problems get their own reasons. Any other exception type gives a
                        // null reason, even though the transaction result is still FAILURE.
                        when (val reason = (result as ApiResult.Failure<PurchaseResult>).reason) {
                            is PurchaseFailedException -> when (reason.reason) {
                                is PurchaseFailedReason.AppStore -> ShopCurrencyPurchased.FailureReason.APP_STORE
                                is PurchaseFailedReason.PlayStore -> ShopCurrencyPurchased.FailureReason.PLAY_STORE
                            }
                            is PurchaseReceiptNotFoundException -> ShopCurrencyPurchased.FailureReason.RECEIPT_NOT_FOUND
                            is InvalidReceiptException -> ShopCurrencyPurchased.FailureReason.INVALID_RECEIPT
                            else -> null
                        }
                    } else {
                        null
                    }
                )
            )
        }
    }

    private companion object {
        /**
         * Shared as the staleness limit by all four caches, including the catalog ones, despite
         * the balance-specific name.
         */
        private val TOKEN_BALANCE_STALE_DURATION = 1.hours
    }
}
