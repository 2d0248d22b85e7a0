/*
 * Lists the six fixed categories that the space editor groups items under.
 */
package live.bunch.model.space

public enum class SpaceEditorCategoryType {
    FURNITURE,
    WALLPAPER,
    FLOORING,
    ILLUMINATION,
    SKYBOX,
    FX,
}
