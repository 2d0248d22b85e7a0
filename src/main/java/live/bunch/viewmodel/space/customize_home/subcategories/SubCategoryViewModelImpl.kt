/*
 * Derives one editor category's screen state from the shared customization context, keyed by this
 * instance's type. The state covers the item list, zero-state visibility, color swatch sets and
 * the selected item's index. Each property getter builds a new flow on every access by mapping or
 * combining context flows, so each collector gets its own pipeline. Items with a background color
 * become color item view models and the others become plain ones. All child view models receive
 * the same type and context.
 */
package live.bunch.viewmodel.space.customize_home.subcategories

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

import live.bunch.model.avatar.ColorRgba
import live.bunch.model.space.SpaceCustomizationEditorItem
import live.bunch.model.space.SpaceEditorCategoryType
import live.bunch.viewmodel.space.customize_home.HomeCustomizationViewModel.ItemViewModel
import live.bunch.viewmodel.space.customize_home.HomeCustomizationViewModel.SelectableColorItemViewModel
import live.bunch.viewmodel.space.customize_home.HomeCustomizationViewModel.SelectableItemViewModel
import live.bunch.viewmodel.space.customize_home.HomeCustomizationViewModel.SubCategoryViewModel
import live.bunch.viewmodel.space.customize_home.HomeCustomizationViewModel.SwatchSetViewModel
import live.bunch.viewmodel.space.customize_home.SpaceCustomizationContext
import live.bunch.viewmodel.space.customize_home.colors.SwatchSetViewModelImpl
import live.bunch.viewmodel.space.customize_home.items.SelectableColorItemViewModelImpl
import live.bunch.viewmodel.space.customize_home.items.SelectableItemViewModelImpl

class SubCategoryViewModelImpl(
    override val type: SpaceEditorCategoryType,
    private val customizationContext: SpaceCustomizationContext
): SubCategoryViewModel {
    /**
     * The zero state is shown exactly when the context reports no active slot details for this
     * type.
     */
    override val isZeroStateVisible: Flow<Boolean>
        get() = customizationContext.hasActiveSlotDetails(type).map { !it }

    /**
     * Every emission of editor items rebuilds all child view models, so no child instance survives
     * a list update.
     */
    override val items: Flow<List<ItemViewModel>>
        get() = customizationContext.editorItems(type).map { items ->
            items.map { item ->
                if (item.backgroundColor != null) {
                    createSelectableColorItemViewModel(item)
                } else {
                    createSelectableItemViewModel(item)
                }
            }
        }
    /**
     * Recomputes whenever any of the three sources emits; for example, a selection with colors
     * available still yields false while the zero state is visible.
     */
    override val isColorSetsVisible: Flow<Boolean>
        get() = combine(
            customizationContext.selectedItemCustomization(type),
            customizationContext.colorItems(type),
            isZeroStateVisible
        ) { selectedItemCustomization, colorItems, isZeroStateVisible ->
            selectedItemCustomization != null
                    && colorItems.isNotEmpty()
                    && !isZeroStateVisible
        }

    /**
     * Produces at most one swatch set holding every color, or an empty list when there are no
     * colors.
     */
    override val colorSets: Flow<List<SwatchSetViewModel>>
        get() = customizationContext.colorItems(type).map { colors ->
            if (colors.isEmpty()) {
                emptyList()
            } else {
                listOf(
                    createSwatchSetViewModel(colors)
                )
            }
        }

    /**
     * The distinctUntilChanged below drops emissions where the list or selection changed but the
     * resulting index did not.
     */
    override val selectedItemIndex: Flow<Int?>
        get() = combine(
            customizationContext.selectedItemCustomization(type),
            customizationContext.editorItems(type)
        ) { selectedItemCustomization, editorItems ->
            // Items without a background color match on the customization id alone
            val selectedItemIndex = editorItems.indexOfFirst {
                // For colored items, both id and color must equal the selection; e.g. two items
                // sharing an id but differing in color resolve to the one whose color matches.
                it.customization.id == selectedItemCustomization?.id
                        && (it.backgroundColor == null
                            || it.backgroundColor == selectedItemCustomization?.color
                        )

            }

            // indexOfFirst gives -1 when nothing matches, which is mapped to null to mean no
            // selection.
            if (selectedItemIndex < 0) {
                null
            } else {
                selectedItemIndex
            }
        }.distinctUntilChanged()

    /**
     * The factories below are internal and pass this instance's type and context unchanged to each
     * child.
     */
    internal fun createSelectableItemViewModel(
        item: SpaceCustomizationEditorItem
    ): SelectableItemViewModel {
        return SelectableItemViewModelImpl(
            type = type,
            editorItem = item,
            customizationContext = customizationContext
        )
    }

    internal fun createSelectableColorItemViewModel(
        item: SpaceCustomizationEditorItem
    ): SelectableColorItemViewModel {
        return SelectableColorItemViewModelImpl(
            type = type,
            editorItem = item,
            customizationContext = customizationContext
        )
    }

    internal fun createSwatchSetViewModel(
        colors: List<ColorRgba>
    ): SwatchSetViewModel {
        return SwatchSetViewModelImpl(
            type = type,
            colorRgbas = colors,
            customizationContext = customizationContext
        )
    }
}
