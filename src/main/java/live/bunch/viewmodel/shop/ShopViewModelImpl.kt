/*
 * Builds the shop screen's view model from the shop repository. The catalog is partitioned once
 * into a shared flow, which the premium items and premium homes sections read through their own
 * mapping flows. A separate state flow combines the catalog with its load state. The token balance
 * comes from the repository, and a tap on it opens the token shop through the navigator.
 * Dependencies come from the Koin scope passed to the constructor, and launched work runs in an
 * injected CoroutineScope.
 */
package live.bunch.viewmodel.shop

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

import live.bunch.model.shop.ShopItem
import live.bunch.model.shop.ShopItemProduct
import live.bunch.repository.shop.ShopRepository
import live.bunch.repository.shop.ShopRepository.CatalogState
import live.bunch.viewmodel.lists.collapseSections
import live.bunch.viewmodel.shop.sections.PremiumHomesSectionViewModelImpl
import live.bunch.viewmodel.shop.sections.PremiumItemsSectionViewModelImpl
import live.bunch.viewmodel.shop.token_shop.TokenShopViewModel

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class ShopViewModelImpl(override val scope: Scope) :
    ShopViewModel,
    KoinScopeComponent {

    private val shopRepository: ShopRepository by inject()
    private val tokenShopNavigator: TokenShopViewModel.Navigator by inject()
    private val coroutineScope: CoroutineScope by inject()

    /**
     * Shared so both section flows reuse one partitioning per catalog list instead of each
     * collecting the catalog itself. replay = 1 gives a new subscriber the latest partition at
     * once.
     */
    private val itemsPartition: SharedFlow<ItemsPartition> by lazy {
        ItemsPartitionMapFlow(shopRepository.catalog)
            .shareIn(
                scope = coroutineScope,
                started = SharingStarted.WhileSubscribed(),
                replay = 1,
            )
    }

    /**
     * Lazy, so each section view model is built once and reused on every read of sections.
     */
    private val premiumItemsSection by lazy {
        PremiumItemsSectionViewModelImpl(
            premiumItems = PremiumItemsMapFlow(itemsPartition),
            scope = scope,
        )
    }

    private val premiumHomesSection by lazy {
        PremiumHomesSectionViewModelImpl(
            scope = scope,
            premiumHomes = PremiumHomesMapFlow(itemsPartition),
        )
    }

    /**
     * Each read builds a new flow, but always from the same two section instances.
     */
    override val sections: Flow<List<ShopViewModel.SectionViewModel>>
        get() = listOf(
            premiumItemsSection,
            premiumHomesSection,
        ).collapseSections()

    override val state: Flow<ShopViewModel.State>
        get() {
            // combine emits only after both the catalog and catalogState have emitted at least
            // once. After that, it recomputes whenever either one changes.
            return combine(
                shopRepository.catalog,
                shopRepository.catalogState,
            ) { catalog, catalogState ->
                when (catalogState) {
                    CatalogState.LOADING -> ShopViewModel.State.LOADING
                    CatalogState.EMPTY -> ShopViewModel.State.EMPTY
                    CatalogState.ERROR -> ShopViewModel.State.ERROR
                    CatalogState.NON_EMPTY -> {
                        // For example, a NON_EMPTY catalog holding only token bundles maps to
                        // EMPTY, because the sections show no token bundles.
                        val hasProductsExcludingTokens = catalog
                            .any { item ->
                                item.productDetails !is ShopItemProduct.TokenBundleProduct
                            }
                        if (hasProductsExcludingTokens) {
                            ShopViewModel.State.NON_EMPTY
                        } else {
                            ShopViewModel.State.EMPTY
                        }
                    }
                }
            }
        }

    override val tokenBalance: Flow<Int>
        get() = shopRepository.bunchTokenBalance

    override fun onTokenBalanceTapped() {
        // Navigation is launched and not awaited, so this call returns before the navigation runs.
        coroutineScope.launch {
            tokenShopNavigator.navigateToTokenShop(TokenShopViewModel.Source.Shop)
        }
    }

    /**
     * Both lists default to empty.
     */
    internal data class ItemsPartition(
        val premiumItems: List<ShopItem> = emptyList(),
        val premiumHomes: List<ShopItem> = emptyList(),
    )
}
