/*
 * Buys one shop item on a named async executor and sends failures to other screens. purchase()
 * calls attemptPurchase, which asks the repository to buy the item and plays success haptics when
 * the result is PURCHASED. The executor's error handler does three things: it opens the error
 * screen for PurchaseFailedException and retries on a true result, it sends
 * InsufficientFundsException to the token shop tagged with this item, and it ends cancellations
 * quietly.
 */
package live.bunch.viewmodel.shop

import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.model.shop.PurchaseCancelledException
import live.bunch.model.shop.PurchaseFailedException
import live.bunch.model.shop.PurchaseResult
import live.bunch.model.shop.ShopItemId
import live.bunch.network.requireSuccess
import live.bunch.network.shop.InsufficientFundsException
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.repository.shop.ShopRepository
import live.bunch.viewmodel.shop.token_shop.TokenShopViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class InternalStorePurchaseFlowHelperImpl(
    private val shopItemId: ShopItemId,
    override val scope: Scope,
) : InternalStorePurchaseFlowHelper,
    KoinScopeComponent {

    /**
     * These are resolved through the given Koin scope on first access. asyncExecutorProvider is
     * read while the object is built, because purchaseExecutor's initializer uses it, so the scope
     * must already provide it.
     */
    private val shopRepository by inject<ShopRepository>()
    private val asyncExecutorProvider by inject<AsyncExecutorProvider>()
    private val hapticFeedbackProducer by inject<HapticFeedbackProducer>()
    private val purchaseErrorNavigator by inject<PurchaseErrorViewModel.Navigator>()
    private val tokenShopNavigator by inject<TokenShopViewModel.Navigator>()

    // The handler returns true when the error has been dealt with here.
    private val purchaseExecutor: AsyncExecutorProvider.AsyncExecutor = asyncExecutorProvider
        .newExecutor("Purchase", SimpleErrorHandler {
            when (it) {
                is PurchaseFailedException -> {
                    // navigateToPurchaseError suspends until the error screen produces its Boolean
                    // result.
                    val retry = purchaseErrorNavigator.navigateToPurchaseError()
                    // A retry queues a fresh executeAsync instead of looping here. Any value other
                    // than true, null included, ends the flow.
                    if (retry.value == true) attemptPurchase()
                    true
                }
                is InsufficientFundsException -> {
                    // The source passes this item's id along with the insufficient-funds reason.
                    tokenShopNavigator.navigateToTokenShop(
                        TokenShopViewModel.Source.InsufficientFunds(shopItemId)
                    )
                    true
                }
                is PurchaseCancelledException -> true
                else -> false
            }
        })

    override fun purchase() {
        attemptPurchase()
    }

    private fun attemptPurchase() {
        // The repository call runs inside the executor, so failures raised by requireSuccess or
        // purchase reach the handler above.
        purchaseExecutor.executeAsync {
            val purchaseResult = shopRepository
                .purchase(shopItemId)
                .requireSuccess()
                .result
            // Only PURCHASED gives feedback. Other results finish silently.
            when (purchaseResult) {
                PurchaseResult.PURCHASED ->
                    hapticFeedbackProducer
                        .produceHapticFeedback(HapticFeedbackProducer.HapticFeedbackType.SUCCESS)
                else -> {
                }
            }
        }
    }
}
