/*
 * Represents one token bundle in the shop and runs its purchase when tapped. It takes its
 * dependencies from the injected scope. Purchases run on a named async executor, and the
 * purchaseInProgress flag marks when one is running. On success the code gives haptic feedback, on
 * a deferred result it opens the pending-approval screen, and on a PurchaseFailedException it
 * opens the error screen, which may start the purchase again. The token count, price and icon come
 * straight from the item, while the status streams from the repository.
 */
package live.bunch.viewmodel.shop.token_shop

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.model.URL
import live.bunch.model.shop.PurchaseCancelledException
import live.bunch.model.shop.PurchaseFailedException
import live.bunch.model.shop.PurchaseResult
import live.bunch.model.shop.PurchaseStatus
import live.bunch.model.shop.ShopItem
import live.bunch.model.shop.ShopItemPrice
import live.bunch.model.shop.ShopItemProduct
import live.bunch.network.requireSuccess
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.repository.shop.ShopRepository
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.shop.PurchaseErrorViewModel
import live.bunch.viewmodel.shop.PurchasePendingApprovalViewModel

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class TokenBundleItemViewModelImpl(
        private val item: ShopItem,
        override val scope: Scope
) : TokenShopViewModel.TokenBundleItemViewModel, KoinScopeComponent {

    /**
     * The item id is the list-diffing key, so two bundles with the same id count as the same row.
     */
    override val diffableKey: DiffableKey = DiffableKey(item.id.toString())

    private val shopRepository: ShopRepository by inject()
    private val coroutineScope: CoroutineScope by inject()
    internal val purchaseErrorNavigator: PurchaseErrorViewModel.Navigator by inject()
    private val purchasePendingApprovalNavigator: PurchasePendingApprovalViewModel.Navigator by inject()
    private val hapticFeedbackProducer: HapticFeedbackProducer by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()

    private var purchaseInProgress: Boolean = false
    /**
     * Errors from the purchase block come here; the flag is cleared first so a retry or a later
     * tap can start. Failed and cancelled purchases return true, and every other error returns
     * false.
     */
    private val purchaseExecutor = asyncExecutorProvider.newExecutor("Purchase", SimpleErrorHandler { error ->
        purchaseInProgress = false
        when (error) {
            is PurchaseFailedException -> {
                coroutineScope.launch {
                    val attemptPurchaseAgain = purchaseErrorNavigator.navigateToPurchaseError()
                    // A retry happens only when the error screen's result value is exactly true;
                    // false or null ends the attempt.
                    if (attemptPurchaseAgain.value == true) {
                        attemptPurchase()
                    }
                }
                true
            }
            is PurchaseCancelledException -> true
            else -> false
        }
    })

    /**
     * This cast runs during construction, so an item whose product details are not a
     * TokenBundleProduct fails with ClassCastException when the view model is created.
     */
    private val tokenProduct: ShopItemProduct.TokenBundleProduct = item.productDetails as ShopItemProduct.TokenBundleProduct

    internal fun attemptPurchase() {
        // A tap made while a purchase is running is ignored.
        if (purchaseInProgress) {
            return
        }

        val purchasePendingApprovalNavigator = purchasePendingApprovalNavigator
        val hapticFeedbackProducer = hapticFeedbackProducer
        purchaseExecutor.executeAsync {
            purchaseInProgress = true
            // Only PURCHASED and DEFERRED cause a reaction; any other result finishes silently.
            when (shopRepository.purchase(item.id).requireSuccess().result) {
                PurchaseResult.PURCHASED -> {
                    hapticFeedbackProducer.produceHapticFeedback(HapticFeedbackProducer.HapticFeedbackType.SUCCESS)
                }
                PurchaseResult.DEFERRED -> {
                    purchasePendingApprovalNavigator.navigateToPurchasePendingApproval(item.id)
                }
                else -> {
                }
            }
            // This reset runs only on success, while the error handler clears the flag on failure.
            purchaseInProgress = false
        }
    }

    /**
     * Each read builds a new single-value flow from the fixed item data.
     */
    override val tokenCount: Flow<Int> get() = flowOf(tokenProduct.tokenDetails.amount)
    override val displayPrice: Flow<ShopItemPrice> get() = flowOf(item.price)
    override val iconUrl: Flow<URL?> get() = flowOf(item.thumbnailUrl)
    /**
     * Null statuses from the repository are dropped, so collectors only see real states.
     */
    override val status: Flow<PurchaseStatus> get() = shopRepository.purchaseStatus(item.id).filterNotNull()
    // Bundles of at least 1150 tokens are shown as the best value
    override val isBestValue: Boolean get() = tokenProduct.tokenDetails.amount >= 1150

    override fun onItemTapped() {
        attemptPurchase()
    }
}
