package live.bunch.viewmodel.shop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.runTest
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.AsyncExecutorProviderImpl
import live.bunch.coroutines.executor.AsyncOperationTrackingDelegate
import live.bunch.coroutines.executor.swallowAllErrors
import live.bunch.model.shop.PurchaseFailedException
import live.bunch.model.shop.PurchaseFailedReason
import live.bunch.model.shop.PurchaseResult
import live.bunch.model.shop.PurchaseStatus
import live.bunch.model.shop.ShopItem
import live.bunch.model.shop.ShopItemId
import live.bunch.model.shop.ShopItemProduct
import live.bunch.model.shop.ShopItemSKU
import live.bunch.model.shop.avatar_editor.AvatarEditorStoreCategories
import live.bunch.network.ApiResult
import live.bunch.network.shop.InsufficientFundsException
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.repository.shop.ShopRepository
import live.bunch.viewmodel.navigation.NavigationResult
import live.bunch.viewmodel.shop.token_shop.TokenShopViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.dsl.koinApplication
import org.koin.dsl.module

class ShopPurchaseFlowTest {

    private val item = ShopItemId.Sku(ShopItemSKU("tokens_500"))
    private val answers = ArrayDeque<ApiResult<PurchaseResult>>()
    private val events = mutableListOf<String>()

    private val shop = object : ShopRepository {
        override val catalog: Flow<List<ShopItem>> = emptyFlow()
        override val catalogState: Flow<ShopRepository.CatalogState> = emptyFlow()
        override val bunchTokenBalance: Flow<Int> = emptyFlow()
        override fun item(id: ShopItemId): Flow<ShopItem?> = emptyFlow()
        override fun purchaseStatus(id: ShopItemId): Flow<PurchaseStatus> = emptyFlow()
        override suspend fun purchase(id: ShopItemId) = answers.removeFirst().also { events += "purchase" }
        override val shopAvatarCategories: Flow<AvatarEditorStoreCategories?> = emptyFlow()
        override suspend fun getShopAvatarCategories(): ApiResult<AvatarEditorStoreCategories> = throw NotImplementedError()
        override val purchasedProducts: Flow<List<ShopItemProduct>> = emptyFlow()
    }

    private fun TestScope.helper(retry: Boolean): InternalStorePurchaseFlowHelperImpl {
        val tracking = object : AsyncOperationTrackingDelegate {
            override fun newOperation(label: String) = object : AsyncOperationTrackingDelegate.Operation {
                override fun onStart() = Unit
                override fun onComplete(error: Throwable?) = Unit
            }
        }
        val koin = koinApplication {
            modules(module {
                single<ShopRepository> { shop }
                single<AsyncExecutorProvider> { AsyncExecutorProviderImpl(swallowAllErrors(), tracking, this@helper) }
                single<HapticFeedbackProducer> {
                    object : HapticFeedbackProducer {
                        override fun produceHapticFeedback(type: HapticFeedbackProducer.HapticFeedbackType) { events += "haptic $type" }
                    }
                }
                single<PurchaseErrorViewModel.Navigator> {
                    object : PurchaseErrorViewModel.Navigator {
                        override suspend fun navigateToPurchaseError() = NavigationResult(retry).also { events += "error dialog" }
                    }
                }
                single<TokenShopViewModel.Navigator> {
                    object : TokenShopViewModel.Navigator {
                        override suspend fun navigateToTokenShop(source: TokenShopViewModel.Source) =
                            NavigationResult(false).also { events += "token shop $source" }
                    }
                }
            })
        }.koin
        return InternalStorePurchaseFlowHelperImpl(item, koin.scopeRegistry.rootScope)
    }

    @Test
    fun `a failed purchase offers a retry and a completed one gives success feedback`() = runTest {
        answers += ApiResult.Failure(PurchaseFailedException(PurchaseFailedReason.PlayStore("unpaid")))
        answers += ApiResult.Success(PurchaseResult.PURCHASED)
        helper(retry = true).purchase()
        advanceUntilIdle()
        assertEquals(listOf("purchase", "error dialog", "purchase", "haptic SUCCESS"), events)
    }

    @Test
    fun `too few tokens opens the token shop for the item instead of an error`() = runTest {
        val shortfall = TokenShopViewModel.Source.InsufficientFunds(item)
        answers += ApiResult.Failure(InsufficientFundsException(item))
        helper(retry = false).purchase()
        advanceUntilIdle()
        assertEquals(listOf("purchase", "token shop $shortfall"), events)
    }
}
