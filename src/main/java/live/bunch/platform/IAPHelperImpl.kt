/*
 * Wraps the Play Billing client for one-time in-app products and keeps in-memory purchase state
 * for callers. Construction starts the billing connection, which then loads owned purchases.
 * getPriceForSkus caches the product details that purchase needs to launch the billing flow.
 * Purchase updates arrive through the PurchasesUpdatedListener, which records each receipt and
 * state through handlePurchase and resumes a suspended purchase call through a single callback
 * slot. markTransactionCompleted consumes a purchased item and drops it from the maps behind the
 * inProgressTransactions flow.
 */
package live.bunch.platform

import android.content.Context
import co.touchlab.kermit.Logger
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import java.math.BigDecimal
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import live.bunch.core.ActivityProvider
import live.bunch.model.CurrencyAmount
import live.bunch.model.shop.AppStoreReceipt
import live.bunch.model.shop.PurchaseCancelledException
import live.bunch.model.shop.PurchaseFailedException
import live.bunch.model.shop.PurchaseFailedReason
import live.bunch.model.shop.PurchaseReceiptNotFoundException
import live.bunch.model.shop.PurchaseResult
import live.bunch.model.shop.PurchaseTransaction
import live.bunch.model.shop.PurchaseTransactionState
import live.bunch.model.shop.ShopItemId
import live.bunch.model.shop.ShopItemSKU
import live.bunch.network.ApiResult
import live.bunch.network.apiFailure
import live.bunch.network.apiSuccess

/**
 * PURCHASED stays PURCHASED and PENDING becomes DEFERRED. Any other value, such as the unspecified
 * state, becomes FAILED.
 */
private fun Int.toPurchaseTransactionState(): PurchaseTransactionState {
    return when (this) {
        Purchase.PurchaseState.PURCHASED -> PurchaseTransactionState.PURCHASED
        Purchase.PurchaseState.PENDING -> PurchaseTransactionState.DEFERRED
        else -> PurchaseTransactionState.FAILED
    }
}

private fun purchaseFailed(message: String): PurchaseFailedException =
    PurchaseFailedException(PurchaseFailedReason.PlayStore(message))

class IAPHelperImpl(
    private val context: Context,
    private val activityProvider: ActivityProvider,
    private val coroutineScope: CoroutineScope
) : IAPHelper {

    private val logger = Logger.withTag("IapHelper")
    // Single slot through which the listener resumes a suspended purchase call. purchase installs
    // it after a successful launch, and it clears itself on its first invocation, so a second
    // purchase call replaces any earlier waiting one. The Int is a Purchase.PurchaseState, or null
    // when the update failed.
    private var onPurchaseHandledCallback: ((BillingResult, Int?) -> Unit)? = null
    // Holds the results of the last successful getPriceForSkus query. purchase looks SKUs up here,
    // so a SKU that was never priced cannot be bought.
    private var productDetails: List<ProductDetails> = emptyList()

    /**
     * Purchases that are in progress. These can either be actively in-progress, that is,
     * waiting for the user to go through a purchase flow, or purchased but not yet confirmed by
     * the server. Purchased items are removed when the server has confirmed them.
     */
    private val inProgressPurchases = mutableMapOf<ShopItemSKU, PurchaseInfo>()
    // Keyed by ShopItemId.Sku of each SKU. Every change goes through updateInProgressTransaction,
    // which keeps the flow below in step with this map.
    private val inProgressTransactionsMap = mutableMapOf<ShopItemId, PurchaseTransaction>()
    override val inProgressTransactions = MutableStateFlow(inProgressTransactionsMap.values.toList())

    /** A map of [ShopItemSKU] values to corresponding Google Play Store receipt. */
    private val receipts = mutableMapOf<ShopItemSKU, AppStoreReceipt.GooglePlayStoreReceipt>()

    /**
     * Items that have been confirmed by the server but we don't have in our set of in-progress
     * purchases. When this happens, requires checking purchase history for new unconsumed purchases.
     */
    private val confirmedPurchasesNotInProgress = mutableSetOf<ShopItemSKU>()

    // On OK, each purchase is recorded before the callback sees it, so a resumed purchase call can
    // already fetch its receipt. Only the first purchase in an update reaches a purchase call,
    // because the callback clears itself when invoked.
    private val listener = PurchasesUpdatedListener { billingResult, purchases ->
        logger.i("billing client listener $billingResult, $purchases")
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                handlePurchase(PurchaseInfo.fromPurchase(purchase))
                onPurchaseHandledCallback?.invoke(
                    billingResult,
                    purchase.purchaseState
                )
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // The item is already owned, so check the purchase history for unconsumed purchases
            // that the server confirmed but we weren't tracking, and report those as purchased.
            checkPurchaseHistoryForUnconsumedPurchases(billingResult)
        } else {
            // Any other code, including USER_CANCELED, is reported with no purchase state.
            onPurchaseHandledCallback?.invoke(billingResult, null)
        }
    }

    // The client is built on first access, which is the connection started in init. listener is
    // declared above init, so it is already set when the builder reads it.
    private val billingClient: BillingClient by lazy {
        val builder = BillingClient.newBuilder(context)
        // build requires pending purchases to be enabled. PENDING purchases then reach the
        // listener, which maps them to DEFERRED.
        builder.enablePendingPurchases()
        builder.setListener(listener)
        builder.build()
    }

    init {
        connectToBillingClient()
    }

    private fun connectToBillingClient() {
        logger.i("connecting to billing client")
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                logger.i("on billing setup finished $result")
                // This runs whatever the setup result is. Each owned INAPP purchase goes through
                // handlePurchase, so purchases left from earlier sessions get receipts and tracked
                // transactions again.
                val params = QueryPurchasesParams.newBuilder()
                    .setProductType(ProductType.INAPP)
                    .build()
                billingClient.queryPurchasesAsync(params) { result, purchases ->
                    logger.i("queryPurchasesAsync: received $result and $purchases")
                    purchases.forEach { handlePurchase(PurchaseInfo.fromPurchase(it)) }
                }
            }

            override fun onBillingServiceDisconnected() {
                logger.i("billing service disconnected")
                // Reconnects at once on every disconnect, with no delay or retry limit.
                connectToBillingClient()
            }
        })
    }

    override suspend fun getPriceForSkus(skus: List<ShopItemSKU>): Map<ShopItemSKU, CurrencyAmount> {
        // A new connection is started here but not awaited, so the query below can still go out
        // before setup finishes.
        if (!billingClient.isReady) {
            logger.w("fetching price for SKUs but billing client isn't ready")
            connectToBillingClient()
        }
        logger.i("fetching price for SKUs $skus")
        val params = QueryProductDetailsParams.newBuilder().setProductList(skus.map { sku ->
            QueryProductDetailsParams.Product.newBuilder().setProductId(sku.rawValue)
                .setProductType(ProductType.INAPP).build()
        })
        val result = withContext(Dispatchers.IO) { billingClient.queryProductDetails(params.build()) }
        logger.i("result: $result")
        if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // A null list on OK empties the cache. A non-OK result keeps the previous cache, so
            // prices and purchasable products then come from the last successful query.
            this.productDetails = result.productDetailsList ?: emptyList()
        }
        // Every cached product with a one-time offer is included, not only the requested SKUs. The
        // amount stays in micros: a price of 1.99 arrives as 1990000 and becomes BigDecimal
        // 1990000, stored next to the currency code and the store's formatted text.
        return this.productDetails.filter { it.oneTimePurchaseOfferDetails != null }.associate {
            val offerDetails = it.oneTimePurchaseOfferDetails!!
            ShopItemSKU(it.productId) to CurrencyAmount(
                BigDecimal(offerDetails.priceAmountMicros),
                offerDetails.priceCurrencyCode,
                offerDetails.formattedPrice
            )
        }
    }

    // Suspends until the listener invokes the callback installed below. A missing product or a
    // failed launch resumes at once with a Failure.
    override suspend fun purchase(sku: ShopItemSKU): ApiResult<PurchaseResult> {
        return suspendCoroutine { continuation ->
            logger.i("starting purchase flow for $sku")
            val product = productDetails.firstOrNull { it.productId == sku.rawValue }
            if (product == null) {
                continuation.resume(apiFailure(Throwable("could not find product with sku $sku")))
                return@suspendCoroutine
            }

            val paramsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product)
                    .build()
            )
            val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(paramsList)
                .build()
            val result = billingClient.launchBillingFlow(activityProvider.requireActivity(), params)
            // The actual purchase result comes back through the purchase updates listener, so if
            // the launch succeeds, the continuation stays pending until we receive the relevant
            // purchase update indicating its state.
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                logger.i("purchase flow failed to start $result")
                continuation.resume(apiFailure(purchaseFailed(result.debugMessage)))
                return@suspendCoroutine
            }

            val shopItemId = ShopItemId.Sku(sku)
            logger.i("purchase flow suspending")
            // Record the purchase transaction in the in-progress transactions map.
            updateInProgressTransaction(shopItemId, PurchaseTransactionState.PURCHASING)
            // The PURCHASING entry just recorded is overwritten by handlePurchase when the update
            // arrives, before this callback runs.
            onPurchaseHandledCallback = { purchaseUpdateResult, purchaseState ->
                logger.i("purchase flow resumed")
                val apiResult = when (purchaseUpdateResult.responseCode) {
                    // Purchase flow was successful.
                    BillingClient.BillingResponseCode.OK -> when (purchaseState) {
                        Purchase.PurchaseState.PURCHASED -> apiSuccess(PurchaseResult.PURCHASED)
                        Purchase.PurchaseState.PENDING -> apiSuccess(PurchaseResult.DEFERRED)
                        else -> apiFailure(purchaseFailed("unexpected purchase state $purchaseState"))
                    }
                    // Purchase flow was cancelled.
                    BillingClient.BillingResponseCode.USER_CANCELED -> apiFailure(PurchaseCancelledException())
                    // Something else happened.
                    else -> apiFailure(purchaseFailed(purchaseUpdateResult.debugMessage))
                }
                continuation.resume(apiResult)
                onPurchaseHandledCallback = null
            }
        }
    }

    override suspend fun getPurchaseReceipt(sku: ShopItemSKU): ApiResult<AppStoreReceipt> {
        logger.i("getting receipt for $sku")
        // Only handlePurchase fills receipts, and this class never removes them, so a SKU keeps
        // its latest token even after it is marked completed.
        val receipt = receipts[sku]
        return if (receipt == null) {
            apiFailure(PurchaseReceiptNotFoundException())
        } else {
            apiSuccess(receipt)
        }
    }

    // An unknown SKU is remembered so that the next ITEM_ALREADY_OWNED update searches purchase
    // history for it. PENDING and unrecognised states leave everything unchanged. Only PURCHASED
    // goes on to consumption and removal.
    override fun markTransactionCompleted(sku: ShopItemSKU) {
        val purchase = inProgressPurchases[sku]
        if (purchase == null) {
            logger.w("Transaction $sku marked complete but not in progress")
            confirmedPurchasesNotInProgress.add(sku)
            return
        }
        when (purchase.state) {
            Purchase.PurchaseState.PENDING -> {
                logger.i("purchase is pending, waiting for user action")
                return
            }
            Purchase.PurchaseState.PURCHASED -> {
                // Consume it.
                consume(purchase)
            }
            else -> {
                logger.w("purchase is in unknown state ${purchase.state}")
                return
            }
        }
        logger.i("marking transaction complete for $sku")
        inProgressPurchases.remove(sku)
        // Update the in-progress transaction collection to no longer include this transaction.
        updateInProgressTransaction(ShopItemId.Sku(sku), null)
    }

    // Consuming the token lets the same one-time product be bought again. The result is only
    // logged.
    private fun consume(purchaseInfo: PurchaseInfo) {
        logger.i("consuming purchase $purchaseInfo")
        val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseInfo.token).build()
        coroutineScope.launch(Dispatchers.IO) {
            val result = billingClient.consumePurchase(consumeParams)
            logger.i("purchase consumed $result")
        }
    }

    // Each product in the purchase overwrites its SKU's receipt and info with the newest token,
    // and its transaction state follows. For example, a PENDING update shows as DEFERRED, and a
    // later PURCHASED update for the same SKU replaces it with PURCHASED.
    private fun handlePurchase(purchaseInfo: PurchaseInfo) {
        logger.i("handle purchase $purchaseInfo")
        // Store the pending purchase, so we can later check and/or act on it when the transaction
        // is marked completed.
        purchaseInfo.productList.forEach { productId ->
            val sku = ShopItemSKU(productId)
            receipts[sku] = AppStoreReceipt.GooglePlayStoreReceipt(
                token = purchaseInfo.token, packageName = context.packageName
            )
            inProgressPurchases[sku] = purchaseInfo
            // Make sure the transaction is being tracked in the transactions StateFlow.
            updateInProgressTransaction(
                shopItemId = ShopItemId.Sku(sku), state = purchaseInfo.state.toPurchaseTransactionState()
            )
        }
    }

    // A null state removes the entry. Each change emits a fresh list copy, and tryEmit always
    // succeeds on a MutableStateFlow. StateFlow skips the emission when the list equals the
    // current value.
    private fun updateInProgressTransaction(
        shopItemId: ShopItemId,
        state: PurchaseTransactionState?,
    ) {
        if (state == null) {
            inProgressTransactionsMap.remove(shopItemId)
        } else {
            inProgressTransactionsMap[shopItemId] = PurchaseTransaction(shopItemId, state)
        }

        inProgressTransactions.tryEmit(inProgressTransactionsMap.values.toList())
    }

    // Starts one asynchronous history query per remembered SKU, then clears the set before any
    // result arrives; each callback has already captured its own SKU. For each SKU, the first
    // record listing it is treated as purchased, passed to handlePurchase, and reported to the
    // waiting callback with the original ITEM_ALREADY_OWNED result. With an empty set, nothing is
    // queried and no callback runs.
    private fun checkPurchaseHistoryForUnconsumedPurchases(purchaseUpdateBillingResult: BillingResult) {
        confirmedPurchasesNotInProgress.forEach { sku ->
            val params =
                QueryPurchaseHistoryParams.newBuilder().setProductType(ProductType.INAPP).build()
            billingClient.queryPurchaseHistoryAsync(params) { result, purchases ->
                logger.i("queryPurchaseHistoryAsync: received $result and $purchases")
                purchases?.let {
                    val relevantRecord = it.firstOrNull { purchaseHistoryRecord ->
                        purchaseHistoryRecord.products.contains(sku.rawValue)
                    }
                    logger.i("found relevant purchase $relevantRecord")
                    relevantRecord?.let { purchaseHistoryRecord ->
                        PurchaseInfo.fromPurchaseHistoryRecord(purchaseHistoryRecord).let { purchase ->
                            handlePurchase(purchase)
                            onPurchaseHandledCallback?.invoke(
                                purchaseUpdateBillingResult,
                                Purchase.PurchaseState.PURCHASED
                            )
                        }
                    }
                }
            }
        }
        confirmedPurchasesNotInProgress.clear()
    }
}
