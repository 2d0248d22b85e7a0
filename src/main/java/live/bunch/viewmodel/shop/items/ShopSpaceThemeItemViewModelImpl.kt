/*
 * Exposes one space-theme shop item to a shop list. The icon and price are single-value flows
 * built from the item, while the purchase status comes from the repository. A tap opens the theme
 * preview.
 */
package live.bunch.viewmodel.shop.items

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import live.bunch.model.URL
import live.bunch.model.shop.PurchaseStatus
import live.bunch.model.shop.ShopItem
import live.bunch.model.shop.ShopItemPrice
import live.bunch.repository.shop.ShopRepository
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.shop.ShopViewModel
import live.bunch.viewmodel.shop.preview.ShopSpaceThemePreviewViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class ShopSpaceThemeItemViewModelImpl(
    override val scope: Scope,
    private val item: ShopItem
) : ShopViewModel.SpaceThemeItemViewModel, KoinScopeComponent {

    /**
     * Injected lazily from the Koin scope passed in, so each lookup happens on first use.
     */
    private val shopRepository: ShopRepository by inject()
    private val spaceThemePreviewNavigator: ShopSpaceThemePreviewViewModel.Navigator by inject()
    private val coroutineScope: CoroutineScope by inject()

    /**
     * The key is the item id as text, so list diffing treats entries with equal ids as the same
     * row.
     */
    override val diffableKey: DiffableKey = DiffableKey(item.id.toString())
    override val iconUrl: Flow<URL?>
        get() = flowOf(item.thumbnailUrl)
    override val displayPrice: Flow<ShopItemPrice>
        get() = flowOf(item.price)
    /**
     * Each read of this getter requests a new flow from the repository for this item's id.
     */
    override val status: Flow<PurchaseStatus>
        get() = shopRepository.purchaseStatus(item.id)

    override fun onItemTapped() {
        // The navigator suspends, so it runs in the injected scope with dismissOnPurchase set to
        // false. The NavigationResult it returns is dropped.
        coroutineScope.launch {
            spaceThemePreviewNavigator.navigateToSpaceThemePreview(item.id, dismissOnPurchase = false)
        }
    }

}
