/*
 * Builds the token shop screen from the shop repository: a single token bundle section, a header
 * and a screen state. The launch source decides what the header shows, either the current token
 * balance or how many more tokens an item needs. The screen state is derived from the catalog's
 * loading status and whether it holds any token bundles. On construction a coroutine on the
 * injected scope reports true to the navigation result producer when the purchase goal is met.
 * Closing the screen cancels that result instead.
 */
package live.bunch.viewmodel.shop.token_shop

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import live.bunch.model.shop.ShopItemPrice
import live.bunch.model.shop.ShopItemProduct
import live.bunch.repository.shop.ShopRepository
import live.bunch.repository.shop.ShopRepository.CatalogState
import live.bunch.coroutines.withPreviousValue
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.shop.token_shop.TokenShopViewModel.HeaderStyle
import live.bunch.viewmodel.shop.token_shop.TokenShopViewModel.SectionViewModel
import live.bunch.viewmodel.shop.token_shop.TokenShopViewModel.Source
import live.bunch.viewmodel.shop.token_shop.TokenShopViewModel.State
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class TokenShopViewModelImpl(private val source: TokenShopViewModel.Source, override val scope: Scope) :
    TokenShopViewModel, KoinScopeComponent {

    private val shopRepository: ShopRepository by inject()
    internal val resultProducer: NavigationResultProducer<Boolean> by inject()
    private val coroutineScope: CoroutineScope by inject()

    /**
     * Lazy, so every collection of sections receives this same section instance.
     */
    private val tokenBundlesSection: TokenBundlesSectionViewModelImpl by lazy {
        TokenBundlesSectionViewModelImpl(shopRepository, scope)
    }

    override val sections: Flow<List<SectionViewModel>> get() {
        return flowOf(listOf(tokenBundlesSection))
    }

    /**
     * Each access builds a new flow, and the source picks which branch is used.
     */
    override val headerStyle: Flow<HeaderStyle> get() {
        return when (source) {
            Source.Shop, Source.Profile, Source.AvatarEditor, Source.Rewards -> shopRepository.bunchTokenBalance.filterNotNull()
                .map {
                    HeaderStyle.Balance(it)
                }

            is Source.InsufficientFunds -> minimumAdditionalTokensRequired
                .map {
                    // A shortfall of zero or less is dropped rather than shown, for example a
                    // price of 100 against a balance of 120 gives -20 and emits nothing.
                    if (it <= 0) null else HeaderStyle.InsufficientFunds(it)
                }.filterNotNull()
        }
    }

    override val state: Flow<State> get() {
        return combine(shopRepository.catalog, shopRepository.catalogState) { items, state ->
            when (state) {
                CatalogState.LOADING -> State.LOADING
                CatalogState.EMPTY -> State.EMPTY
                CatalogState.ERROR -> State.ERROR
                // A catalog reported as non-empty but with no token bundle products is shown as
                // empty.
                CatalogState.NON_EMPTY -> if (items.any { it.productDetails is ShopItemProduct.TokenBundleProduct }) State.NON_EMPTY else State.EMPTY
            }
        }
    }

    /**
     * Shortfall is the item's token price minus the balance, for example 50 minus 30 gives 20. The
     * item's price must be a TokenPrice, or the cast throws.
     */
    private val minimumAdditionalTokensRequired: Flow<Int>
        get() = when (source) {
            is Source.InsufficientFunds -> combine(
                shopRepository.bunchTokenBalance.filterNotNull(),
                shopRepository.item(source.itemId).filterNotNull()
            ) { tokenBalance, itemStatus ->
                (itemStatus.price as ShopItemPrice.TokenPrice).price - tokenBalance
            }

            // Zero means these sources never show the insufficient funds header.
            Source.Shop, Source.Profile, Source.AvatarEditor, Source.Rewards -> flowOf(0)
        }

    /**
     * Cancels the result rather than producing false.
     */
    override fun onCloseTapped() {
        resultProducer.cancel()
    }

    init {
        // Reports success once the balance grows, or once enough tokens are available for the item.
        coroutineScope.launch {
            when (source) {
                Source.Shop, Source.Profile, Source.AvatarEditor, Source.Rewards -> shopRepository.bunchTokenBalance
                    .filterNotNull()
                    .withPreviousValue()
                    .collect {
                        // Only a rise counts, so 10 then 15 reports success but 15 then 12 does
                        // not.
                        if (it.current > it.previous) {
                            resultProducer.produce(true)
                        }
                    }

                is Source.InsufficientFunds -> minimumAdditionalTokensRequired
                    .filter { it <= 0 }
                    .collect {
                        // Every non-positive shortfall emitted produces true again.
                        resultProducer.produce(true)
                    }
            }
        }
    }
}
