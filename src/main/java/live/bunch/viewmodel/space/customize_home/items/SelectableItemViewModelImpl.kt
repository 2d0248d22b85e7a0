/*
 * Backs one selectable icon item in a home customization category. It exposes the item's fixed
 * icon and asset class as single-value flows. Selection state and taps are delegated to the shared
 * SpaceCustomizationContext. Unlike the color variant, selection here depends only on whether the
 * context reports the item as selected.
 */
package live.bunch.viewmodel.space.customize_home.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import live.bunch.model.URL
import live.bunch.model.space.SpaceCustomizationEditorItem
import live.bunch.model.space.SpaceCustomizationEditorItemAssetClass
import live.bunch.model.space.SpaceEditorCategoryType
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.space.customize_home.HomeCustomizationViewModel
import live.bunch.viewmodel.space.customize_home.SpaceCustomizationContext

internal class SelectableItemViewModelImpl(
    private val type: SpaceEditorCategoryType,
    private val editorItem: SpaceCustomizationEditorItem,
    private val customizationContext: SpaceCustomizationContext
) : HomeCustomizationViewModel.SelectableItemViewModel {

    /**
     * Keyed by customization id so list diffing can match rows across updates.
     */
    override val diffableKey = DiffableKey(editorItem.customization.id.rawValue)

    override val iconUrl: Flow<URL?>
        get() = flowOf(editorItem.icon)

    override val assetClass: Flow<SpaceCustomizationEditorItemAssetClass>
        get() = flowOf(editorItem.assetClass)

    /**
     * Each read asks the context for a new flow, and nothing is cached here.
     */
    override val isSelected: Flow<Boolean>
        get() = customizationContext.isItemSelected(editorItem, type)

    /**
     * No local state changes on a tap; any new selection shows up only through the context's
     * flows.
     */
    override fun onItemTapped() {
        customizationContext.selectItem(editorItem, type)
    }
}
