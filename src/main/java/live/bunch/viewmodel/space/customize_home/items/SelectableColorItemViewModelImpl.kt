/*
 * Backs one color swatch in a home customization category. Its color and asset class come from
 * fixed values on the editor item, while selection state and taps go through the shared
 * SpaceCustomizationContext. A swatch counts as selected only when the context reports both the
 * item and its background color as selected for this category.
 */
package live.bunch.viewmodel.space.customize_home.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import live.bunch.model.avatar.ColorRgba
import live.bunch.model.space.SpaceCustomizationEditorItem
import live.bunch.model.space.SpaceCustomizationEditorItemAssetClass
import live.bunch.model.space.SpaceEditorCategoryType
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.space.customize_home.HomeCustomizationViewModel
import live.bunch.viewmodel.space.customize_home.SpaceCustomizationContext

internal class SelectableColorItemViewModelImpl(
    private val type: SpaceEditorCategoryType,
    private val editorItem: SpaceCustomizationEditorItem,
    private val customizationContext: SpaceCustomizationContext
) : HomeCustomizationViewModel.SelectableColorItemViewModel {

    /**
     * Keyed by customization id so list diffing can match rows across updates.
     */
    override val diffableKey = DiffableKey(editorItem.customization.id.rawValue)
    /**
     * Each read returns a new single-value flow of the item's fixed color.
     */
    override val colorRgba: Flow<ColorRgba?>
        get() = flowOf(editorItem.backgroundColor)
    override val assetClass: Flow<SpaceCustomizationEditorItemAssetClass>
        get() = flowOf(editorItem.assetClass)
    override val isSelected: Flow<Boolean>
        get() = customizationContext.isItemSelected(editorItem, type)
            .combine(
                customizationContext.isColorSelected(
                    editorItem.backgroundColor!!,
                    type
                )
            ) { itemSelected, colorSelected ->
                itemSelected && colorSelected
            }

    override fun onItemTapped() {
        customizationContext.selectItem(editorItem, type)
    }
}
