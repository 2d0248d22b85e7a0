/*
 * Wraps one color of one editor category as a tappable swatch. The item keeps no selection state
 * of its own and leaves both reading and setting the selection to the shared customization
 * context.
 */
package live.bunch.viewmodel.space.customize_home.colors

import kotlinx.coroutines.flow.Flow

import live.bunch.model.avatar.ColorRgba
import live.bunch.model.space.SpaceEditorCategoryType
import live.bunch.viewmodel.space.customize_home.HomeCustomizationViewModel
import live.bunch.viewmodel.space.customize_home.SpaceCustomizationContext

class ColorItemViewModelImpl(
    private val type: SpaceEditorCategoryType,
    private val colorRgba: ColorRgba,
    private val customizationContext: SpaceCustomizationContext
) : HomeCustomizationViewModel.ColorItemViewModel {

    override val color: ColorRgba = colorRgba

    /**
     * This is a custom getter, so each read asks the context for a new Flow.
     */
    override val isSelected: Flow<Boolean>
        get() = customizationContext.isColorSelected(colorRgba, type)

    override fun onItemTapped() {
        with(customizationContext) { selectColor(colorRgba, type) }
    }
}
