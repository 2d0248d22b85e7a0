/*
 * Exposes the token shop's bundle section as flows derived from the shop repository's catalog.
 * Each catalog emission is filtered to token bundle products and turned into item view models, and
 * visibility follows from that list.
 */
package live.bunch.viewmodel.shop.token_shop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.model.shop.ShopItem
import live.bunch.model.shop.ShopItemProduct
import live.bunch.repository.shop.ShopRepository
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import org.koin.core.scope.Scope

internal class TokenBundlesSectionViewModelImpl(
    private val shopRepository: ShopRepository,
    private val scope: Scope,
) : TokenShopViewModel.TokenBundlesSectionViewModel, CollapsableListSectionViewModel<TokenShopViewModel.ItemViewModel> {

    override val diffableKey: DiffableKey = DiffableKey("token_bundles")

    /**
     * Emits false whenever the catalog holds no token bundle products, which hides the section.
     */
    override val isVisible: Flow<Boolean>
        get() = items.map { it.isNotEmpty() }

    /**
     * Each access builds a fresh flow that keeps catalog order and creates new item view models on
     * every emission.
     */
    override val items: Flow<List<TokenShopViewModel.ItemViewModel>>
        get() = shopRepository.catalog
            .map { catalog ->
                catalog.filter { it.productDetails is ShopItemProduct.TokenBundleProduct }
            }
            .map { list ->
                list.map { createTokenBundleItem(it) }
            }

    /**
     * Hands the Koin scope on to each bundle item view model.
     */
    internal fun createTokenBundleItem(item: ShopItem): TokenShopViewModel.TokenBundleItemViewModel =
        TokenBundleItemViewModelImpl(item, scope)

}
