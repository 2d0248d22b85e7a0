/*
 * Builds the list of home-space choices by merging the repository's home space themes with the
 * space-theme products in the shop catalog. The catalog is only read when the free-to-paid homes
 * flag is on; otherwise an empty list stands in for it. Each theme becomes a
 * HomeSpaceItemViewModelImpl that shares this section's Koin scope, the focused map id and the one
 * selectedMapId flow passed in.
 */
package live.bunch.viewmodel.space.change_home.sections

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

import live.bunch.core.FeatureFlags
import live.bunch.model.asset.AssetId
import live.bunch.model.shop.ShopItem
import live.bunch.model.shop.ShopItemProduct
import live.bunch.model.space.SpaceTheme
import live.bunch.repository.shop.ShopRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.space.change_home.ChangeHomeSpaceViewModel
import live.bunch.viewmodel.space.change_home.items.HomeSpaceItemViewModelImpl

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class DefaultHomeSpacesSectionViewModelImpl(
    override val scope: Scope,
    private val focusedMapId: AssetId?,
    private val selectedMapId: MutableStateFlow<AssetId?>,
) : ChangeHomeSpaceViewModel.DefaultHomeSpacesSectionViewModel, KoinScopeComponent {

    /**
     * Resolved lazily from the Koin scope on first use.
     */
    private val spaceRepository: SpaceRepository by inject()
    private val shopRepository: ShopRepository by inject()
    private val featureFlags: FeatureFlags by inject()

    override val diffableKey: DiffableKey = DiffableKey("defaultHomeThemes")

    override val items: Flow<List<ChangeHomeSpaceViewModel.ItemViewModel>> get() {
        // Each access of items builds a new flow, and the flag is read at that moment rather than
        // per emission; combine emits only after both sources have emitted once.
        return combine(
            spaceRepository.getHomeSpaceThemes(),
            if (featureFlags.isFreeToPaidHomesEnabled) {
                shopRepository.catalog
            } else flowOf(emptyList())
        ) { homeSpaceThemes, shopItems ->
            val ownedSpaceThemes = shopItems.filter { it.productDetails is ShopItemProduct.SpaceThemeProduct }
            val ownedSpaceThemeIds = ownedSpaceThemes.mapNotNull {
                (it.productDetails as? ShopItemProduct.SpaceThemeProduct)?.spaceTheme?.spaceThemeId
            }.toSet()
            // Dropping home themes whose id matches a catalog theme keeps each id once: home
            // themes A and B with catalog B give A without a shop item, then B with its shop item.
            val nonPurchasedHomeSpaceThemes = homeSpaceThemes.filter { it.spaceThemeId !in ownedSpaceThemeIds }
            nonPurchasedHomeSpaceThemes.map(::createHomeSpaceItem) +
                    ownedSpaceThemes.map { createHomeSpaceItem(
                        spaceTheme = (it.productDetails as ShopItemProduct.SpaceThemeProduct).spaceTheme,
                        shopItem = it
                    ) }
        }
    }

    /**
     * Home themes get a null shopItem; catalog themes pass the item they came from.
     */
    private fun createHomeSpaceItem(
        spaceTheme: SpaceTheme,
        shopItem: ShopItem? = null
    ): ChangeHomeSpaceViewModel.HomeSpaceItemViewModel {
        return HomeSpaceItemViewModelImpl(
            scope = scope,
            spaceTheme = spaceTheme,
            focusedMapId = focusedMapId,
            selectedMapId = selectedMapId,
            shopItem = shopItem
        )
    }
}
