/*
 * Holds one editor category for each of the fifteen recognized component types, each in its own
 * field. category maps a ComponentType to the matching field, so code that holds only a type can
 * reach it.
 */
package live.bunch.model.avatar

data class AvatarEditorCategories(
    val body: AvatarEditorCategory,
    val eyes: AvatarEditorCategory,
    val nose: AvatarEditorCategory,
    val mouth: AvatarEditorCategory,
    val ears: AvatarEditorCategory,
    val clothingTop: AvatarEditorCategory,
    val clothingBottom: AvatarEditorCategory,
    val shoes: AvatarEditorCategory,
    val gloves: AvatarEditorCategory,
    val hair: AvatarEditorCategory,
    val eyebrows: AvatarEditorCategory,
    val beard: AvatarEditorCategory,
    val glasses: AvatarEditorCategory,
    val hat: AvatarEditorCategory,
    val earrings: AvatarEditorCategory,
) {
    /**
     * Exhaustive when expression: for example, HAIR returns the hair field. Adding a ComponentType
     * constant stops compilation until a branch is added here.
     */
    fun category(componentType: ComponentType): AvatarEditorCategory = when (componentType) {
        ComponentType.BODY -> body
        ComponentType.EYES -> eyes
        ComponentType.NOSE -> nose
        ComponentType.MOUTH -> mouth
        ComponentType.EARS -> ears
        ComponentType.CLOTHING_TOP -> clothingTop
        ComponentType.CLOTHING_BOTTOM -> clothingBottom
        ComponentType.SHOES -> shoes
        ComponentType.GLOVES -> gloves
        ComponentType.HAIR -> hair
        ComponentType.EYEBROWS -> eyebrows
        ComponentType.BEARD -> beard
        ComponentType.GLASSES -> glasses
        ComponentType.HAT -> hat
        ComponentType.EARRINGS -> earrings
        // UNRECOGNIZED has no field, so it throws IllegalArgumentException with no message, and
        // callers must keep it out.
        ComponentType.UNRECOGNIZED -> throw IllegalArgumentException()
    }
}
