/*
 * Backs one color swatch for a single editor component and color set. It reports whether this
 * swatch matches the component's current color and applies the swatch when tapped. Selection is
 * read from the appearance builder instead of being stored here, so the builder is the single
 * owner of the chosen color.
 */
package live.bunch.viewmodel.avatar_editor.colors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.model.avatar.ColorRgba
import live.bunch.model.avatar.EditorColor
import live.bunch.model.avatar.EditorComponent
import live.bunch.viewmodel.avatar_editor.AvatarEditorAppearanceBuilder
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel

class ColorItemViewModelImpl(
    private val appearanceBuilder: AvatarEditorAppearanceBuilder,
    private val editorComponent: EditorComponent,
    private val colorSet: EditorColor,
    private val colorRgba: ColorRgba
) : AvatarEditorViewModel.ColorItemViewModel {

    override val color: ColorRgba
        get() = colorRgba

    /**
     * Builds a new flow on each get. It emits true only when the selected component of this type
     * has a color whose key equals colorSet.key and whose rgba equals colorRgba. It emits false
     * when nothing is selected or that key is missing.
     */
    override val isSelected: Flow<Boolean>
        get() =
            appearanceBuilder.selectedComponent(editorComponent.type)
                // color of the selected component that belongs to this color set
                .map { component ->
                    component?.avatarComponent
                        ?.colors
                        ?.firstOrNull { it.key == colorSet.key }
                }
                .map { it?.rgba == colorRgba }


    override fun onColorTapped() {
        // Hands this swatch's rgba, color set and component to the builder and changes no local
        // state.
        appearanceBuilder.set(
            colorRgba,
            colorSet,
            editorComponent
        )
    }
}
