/*
 * Groups the editor items offered in one category with its colour choices.
 */
package live.bunch.model.space

import live.bunch.model.avatar.ColorRgba

data class SpaceCustomizationCategory(
    val editorItems: List<SpaceCustomizationEditorItem>,
    val colors: List<ColorRgba>,
)
