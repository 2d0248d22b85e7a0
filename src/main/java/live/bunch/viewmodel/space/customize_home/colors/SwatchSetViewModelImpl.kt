/*
 * Builds the swatch list for one editor category from a fixed list of colors. Each color is
 * wrapped in a ColorItemViewModelImpl that shares this set's category and context. Selection is
 * derived rather than stored: the context's selected-color flow is mapped to a position in this
 * list.
 */
package live.bunch.viewmodel.space.customize_home.colors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

import live.bunch.model.avatar.ColorRgba
import live.bunch.model.space.SpaceEditorCategoryType
import live.bunch.viewmodel.space.customize_home.HomeCustomizationViewModel.ColorItemViewModel
import live.bunch.viewmodel.space.customize_home.HomeCustomizationViewModel.SwatchSetViewModel
import live.bunch.viewmodel.space.customize_home.SpaceCustomizationContext

class SwatchSetViewModelImpl(
    private val type: SpaceEditorCategoryType,
    private val colorRgbas: List<ColorRgba>,
    private val customizationContext: SpaceCustomizationContext
) : SwatchSetViewModel {

    /**
     * Emits the whole list exactly once, and the item view models are created anew on every read
     * of this property.
     */
    override val colors: Flow<List<ColorItemViewModel>>
        get() = flowOf(colorRgbas).map { colorRgbas -> colorRgbas.map(::createColorItemViewModel) }

    // Emits null when the selected color is not part of this swatch set.
    override val selectedItemIndex: Flow<Int?>
        get() = customizationContext.selectedColor(type).map { rgba -> colorRgbas.indexOf(rgba).takeIf { it >= 0 } }

    private fun createColorItemViewModel(color: ColorRgba): ColorItemViewModel =
        ColorItemViewModelImpl(type, color, customizationContext)
}
