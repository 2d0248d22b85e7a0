/*
 * Maps each of the fifteen subcategories one to one onto a ComponentType and back again. Both
 * directions are exhaustive when expressions. Adding a constant to either enum therefore stops
 * compilation until the matching mapping covers it.
 */
package live.bunch.model.avatar

enum class SubCategoryType {

    BODY,
    HAIR,
    EYES,
    EYEBROWS,
    NOSE,
    EARS,
    MOUTH,
    BEARD,
    CLOTHING_TOP,
    CLOTHING_BOTTOM,
    SHOES,
    GLASSES,
    HAT,
    EARRINGS,
    GLOVES;

    /**
     * This is computed on each access rather than stored. It never yields UNRECOGNIZED, so every
     * value round-trips through fromComponentType: HAIR gives ComponentType.HAIR, which gives HAIR
     * again.
     */
    val componentType: ComponentType
        get() = when (this) {
            BODY -> ComponentType.BODY
            HAIR -> ComponentType.HAIR
            EYES -> ComponentType.EYES
            EYEBROWS -> ComponentType.EYEBROWS
            NOSE -> ComponentType.NOSE
            EARS -> ComponentType.EARS
            MOUTH -> ComponentType.MOUTH
            BEARD -> ComponentType.BEARD
            CLOTHING_TOP -> ComponentType.CLOTHING_TOP
            CLOTHING_BOTTOM -> ComponentType.CLOTHING_BOTTOM
            SHOES -> ComponentType.SHOES
            GLASSES -> ComponentType.GLASSES
            HAT -> ComponentType.HAT
            EARRINGS -> ComponentType.EARRINGS
            GLOVES -> ComponentType.GLOVES
        }

    companion object {
        /**
         * This is the inverse of componentType for every ComponentType except UNRECOGNIZED. For
         * example, ComponentType.GLOVES gives GLOVES.
         */
        fun fromComponentType(componentType: ComponentType): SubCategoryType = when (componentType) {
            ComponentType.BODY -> BODY
            ComponentType.HAIR -> HAIR
            ComponentType.EYES -> EYES
            ComponentType.EYEBROWS -> EYEBROWS
            ComponentType.NOSE -> NOSE
            ComponentType.EARS -> EARS
            ComponentType.MOUTH -> MOUTH
            ComponentType.BEARD -> BEARD
            ComponentType.CLOTHING_TOP -> CLOTHING_TOP
            ComponentType.CLOTHING_BOTTOM -> CLOTHING_BOTTOM
            ComponentType.SHOES -> SHOES
            ComponentType.GLASSES -> GLASSES
            ComponentType.HAT -> HAT
            ComponentType.EARRINGS -> EARRINGS
            ComponentType.GLOVES -> GLOVES
            // UNRECOGNIZED has no subcategory, so callers must filter it out or catch
            // IllegalArgumentException before converting.
            ComponentType.UNRECOGNIZED -> throw IllegalArgumentException("Cannot convert UNRECOGNIZED ComponentType to SubCategoryType")
        }
    }
}
