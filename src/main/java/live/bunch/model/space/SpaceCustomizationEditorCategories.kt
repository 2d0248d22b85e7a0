/*
 * Holds one editor category for each kind of space element; category maps each
 * SpaceEditorCategoryType value to its matching field.
 */
package live.bunch.model.space

data class SpaceCustomizationEditorCategories(
    val furniture: SpaceCustomizationCategory,
    val wallpaper: SpaceCustomizationCategory,
    val flooring: SpaceCustomizationCategory,
    val illumination: SpaceCustomizationCategory,
    val skybox: SpaceCustomizationCategory,
    val fx: SpaceCustomizationCategory,
) {
    fun category(type: SpaceEditorCategoryType): SpaceCustomizationCategory {
        // No else branch, so a new type value won't compile until it is mapped here.
        return when (type) {
            SpaceEditorCategoryType.FURNITURE -> furniture
            SpaceEditorCategoryType.WALLPAPER -> wallpaper
            SpaceEditorCategoryType.FLOORING -> flooring
            SpaceEditorCategoryType.ILLUMINATION -> illumination
            SpaceEditorCategoryType.SKYBOX -> skybox
            SpaceEditorCategoryType.FX -> fx
        }
    }
}
