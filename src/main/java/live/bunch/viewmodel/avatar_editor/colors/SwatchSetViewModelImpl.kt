/*
 * Presents one color set of an editor component as swatches: one list with an item view model per
 * palette entry, plus a stream of which entry is applied. The applied index follows the builder's
 * selected component for this component's type, kept only when its id matches.
 */
package live.bunch.viewmodel.avatar_editor.colors

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import live.bunch.model.avatar.EditorColor
import live.bunch.model.avatar.EditorComponent
import live.bunch.viewmodel.avatar_editor.AvatarEditorAppearanceBuilder
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel

class SwatchSetViewModelImpl(
    private val appearanceBuilder: AvatarEditorAppearanceBuilder,
    internal val editorComponent: EditorComponent,
    internal val colorSet: EditorColor
) : AvatarEditorViewModel.SwatchSetViewModel {

    /**
     * Each access builds a new flow and new item objects from the palette as it is at that moment,
     * and the list is emitted once.
     */
    override val colors: Flow<List<AvatarEditorViewModel.ColorItemViewModel>>
        get() {
            val palette = colorSet.palette
            return flowOf(
                palette.map {
                    ColorItemViewModelImpl(
                        appearanceBuilder,
                        editorComponent,
                        colorSet,
                        it,
                    )
                }
            )
        }

    // Palette index of this color set's color on the selected component, or null when none matches.
    override val selectedItemIndex: Flow<Int?>
        get() {
            return appearanceBuilder.selectedComponent(editorComponent.type)
                .map {
                    // A selected component of the same type but another id counts as no selection.
                    if (it?.componentId == editorComponent.id) {
                        it
                    } else {
                        null
                    }
                }
                .map { it?.avatarComponent?.colors?.firstOrNull { it.key == colorSet.key }?.rgba }
                .map { rgba -> rgba?.let { colorSet.palette.indexOf(it) }?.takeIf { it >= 0 } }
        }
}
