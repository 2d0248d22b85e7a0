/*
 * Enumerates avatar component types; UNRECOGNIZED is the only one AvatarEditorCategories.category
 * rejects with an exception.
 */
package live.bunch.model.avatar

enum class ComponentType {
    BODY,
    EYES,
    NOSE,
    MOUTH,
    EARS,
    CLOTHING_TOP,
    CLOTHING_BOTTOM,
    SHOES,
    GLOVES,
    HAIR,
    EYEBROWS,
    BEARD,
    GLASSES,
    HAT,
    EARRINGS,
    UNRECOGNIZED
}
