/*
 * Turns a flow of premium shop items into a list section of editor component item view models,
 * visible only while the latest list is non-empty. It has the same structure as the premium homes
 * section, but its constructor takes the item flow before the scope, so callers passing arguments
 * by position must keep that order.
 */
package live.bunch.viewmodel.shop.sections

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import live.bunch.model.shop.ShopItem
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.shop.ShopViewModel
import live.bunch.viewmodel.shop.items.ShopEditorComponentItemViewModelImpl

import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

/**
 * "Premium items" section ViewModel's default implementation.
 */
class PremiumItemsSectionViewModelImpl(
    private val premiumItems: Flow<List<ShopItem>>,
    override val scope: Scope,
) : ShopViewModel.PremiumItemsSectionViewModel,
    CollapsableListSectionViewModel<ShopViewModel.ItemViewModel>,
    KoinScopeComponent {

    /**
     * A fixed string, so every instance of this section carries the same key.
     */
    override val diffableKey: DiffableKey = DiffableKey("premium_items")

    /**
     * Maps the items flow, so an empty emitted list hides the section and any non-empty list shows
     * it.
     */
    override val isVisible: Flow<Boolean>
        get() = items.map { it.isNotEmpty() }

    /**
     * A new flow is built on each access, and each emission creates new item view models, one per
     * ShopItem, in the same order.
     */
    override val items: Flow<List<ShopViewModel.ItemViewModel>>
        get() = premiumItems.map { items ->
            items.map { item -> createEditorComponentItemViewModel(item) }
        }

    /**
     * Create a new [ShopViewModel.EditorComponentItemViewModel] using the given [item].
     */
    private fun createEditorComponentItemViewModel(item: ShopItem): ShopViewModel.EditorComponentItemViewModel {
        // The item shares this section's scope rather than getting a scope of its own.
        return ShopEditorComponentItemViewModelImpl(scope, item)
    }
}
