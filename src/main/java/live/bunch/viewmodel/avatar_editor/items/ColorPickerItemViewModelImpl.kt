/*
 * Presents one color set of an avatar editor component as a picker item: a one-shot list of color
 * item view models built from the set's palette, plus a stream of the palette index currently
 * applied. Both draw on the appearance builder from the Koin scope, which reports the selected
 * component for each component type.
 */
package live.bunch.viewmodel.avatar_editor.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

import live.bunch.model.avatar.ColorType
import live.bunch.model.avatar.EditorColor
import live.bunch.model.avatar.EditorComponent
import live.bunch.viewmodel.avatar_editor.AvatarEditorAppearanceBuilder
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel
import live.bunch.viewmodel.avatar_editor.KnownColorKeys
import live.bunch.viewmodel.avatar_editor.colors.ColorItemViewModelImpl
import live.bunch.viewmodel.lists.DiffableKey

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class ColorPickerItemViewModelImpl(
    override val scope: Scope,
    private val editorComponent: EditorComponent,
    private val colorSet: EditorColor
) : AvatarEditorViewModel.ColorPickerItemViewModel, KoinScopeComponent {

    /**
     * Resolved lazily from the supplied scope on first use, so the scope must provide this builder
     * before colors or selectedItemIndex are read.
     */
    private val appearanceBuilder: AvatarEditorAppearanceBuilder by inject()

    /**
     * Only the skin key maps to a known type; any other key becomes UNKNOWN.
     */
    override val colorType: ColorType = when (colorSet.key) {
        KnownColorKeys.SKIN.colorKey -> ColorType.SKIN
        else -> ColorType.UNKNOWN
    }

    /**
     * Derived from the color set key, so list diffing tracks the set rather than this instance.
     */
    override val diffableKey: DiffableKey = DiffableKey(colorSet.key.rawValue)

    /**
     * Being a getter, each read creates a new single-emission flow with fresh item view models,
     * one per palette entry in palette order.
     */
    override val colors: Flow<List<AvatarEditorViewModel.ColorItemViewModel>>
        get() = flowOf(colorSet.palette.map { ColorItemViewModelImpl(appearanceBuilder, editorComponent, colorSet, it) })

    // Index in the palette of the color currently set on this component, or null if none matches.
    override val selectedItemIndex: Flow<Int?>
        get() = appearanceBuilder.selectedComponent(editorComponent.type)
            .map { it?.let { selectedComponent -> if (selectedComponent.componentId == editorComponent.id) selectedComponent else null } }
            .map { component -> component?.avatarComponent?.colors?.firstOrNull { it.key == colorSet.key }?.rgba }
            .map { rgba -> colorSet.palette.indexOfFirst { it == rgba }.takeIf { index -> index >= 0 } }
}
