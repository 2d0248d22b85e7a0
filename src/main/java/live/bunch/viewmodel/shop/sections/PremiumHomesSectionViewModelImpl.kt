/*
 * Turns a flow of premium home shop items into a list section of space-theme item view models. The
 * section is shown only while the latest list is non-empty. Both isVisible and items derive from
 * the same premiumHomes flow, and each item view model is given this section's Koin scope.
 */
package live.bunch.viewmodel.shop.sections

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import live.bunch.model.shop.ShopItem
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.shop.ShopViewModel
import live.bunch.viewmodel.shop.items.ShopSpaceThemeItemViewModelImpl

import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

/**
 * "Premium homes" section ViewModel's default implementation.
 */
class PremiumHomesSectionViewModelImpl(
    override val scope: Scope,
    private val premiumHomes: Flow<List<ShopItem>>,
) : ShopViewModel.PremiumHomesSectionViewModel,
    CollapsableListSectionViewModel<ShopViewModel.ItemViewModel>,
    KoinScopeComponent {

    /**
     * A fixed string, so every instance of this section carries the same key.
     */
    override val diffableKey: DiffableKey = DiffableKey("premium_homes")

    /**
     * Derived from items, so an emitted [] gives false and a list of two homes gives true.
     */
    override val isVisible: Flow<Boolean>
        get() = items.map { it.isNotEmpty() }

    /**
     * Each access returns a new mapped flow, and every emitted list builds fresh view model
     * instances instead of reusing earlier ones.
     */
    override val items: Flow<List<ShopViewModel.ItemViewModel>>
        get() = premiumHomes.map { items ->
            items.map { item -> createSpaceThemeItemViewModel(item) }
        }

    /**
     * Create a new [ShopViewModel.SpaceThemeItemViewModel] using the given [item].
     */
    private fun createSpaceThemeItemViewModel(item: ShopItem): ShopViewModel.SpaceThemeItemViewModel {
        return ShopSpaceThemeItemViewModelImpl(scope, item)
    }
}
