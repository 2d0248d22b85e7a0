/*
 * Sets out an avatar editor state holder. The appearance, categories, change flag, undo depth,
 * shuffle availability and per-type selections are read as flows. The set overloads, undo, preset
 * pairing and random creation are the inputs that drive them.
 */
package live.bunch.viewmodel.avatar_editor

import kotlin.Pair

import kotlinx.coroutines.flow.Flow

import live.bunch.model.avatar.AvatarAppearance
import live.bunch.model.avatar.AvatarEditorCategories
import live.bunch.model.avatar.AvatarShufflerPresets
import live.bunch.model.avatar.ColorRgba
import live.bunch.model.avatar.ComponentType
import live.bunch.model.avatar.EditorColor
import live.bunch.model.avatar.EditorComponent
import live.bunch.model.avatar.EditorScalar

interface AvatarEditorAppearanceBuilder {

    val appearance: Flow<AvatarAppearance>

    val categories: Flow<AvatarEditorCategories>

    val hasChanges: Flow<Boolean>

    fun set(categories: AvatarEditorCategories)

    /**
     * Takes the same pair of inputs that AvatarAppearanceSnapshot.fromAppearance needs, categories
     * together with an existing appearance.
     */
    fun set(categories: AvatarEditorCategories, currentAppearance: AvatarAppearance)

    fun set(color: ColorRgba, colorSet: EditorColor, editorComponent: EditorComponent)

    fun set(scalarValue: Float, scalar: EditorScalar, editorComponent: EditorComponent, isTransient: Boolean)

    fun set(shufflerPresets: AvatarShufflerPresets)

    /**
     * Suspends until a pair of preset appearances is available.
     */
    suspend fun getNextPresetAppearancePair(): Pair<AvatarAppearance, AvatarAppearance>

    val isShufflePossible: Flow<Boolean>

    fun onCreateRandomAppearance()

    val undoStackCount: Flow<Int>

    fun performUndo()

    /**
     * Gives a flow of the same EditableAvatarComponent type that
     * AvatarAppearanceSnapshot.component returns for a ComponentType.
     */
    fun selectedComponent(type: ComponentType): Flow<EditableAvatarComponent>

    fun set(selectedEditorComponent: EditorComponent)
}
