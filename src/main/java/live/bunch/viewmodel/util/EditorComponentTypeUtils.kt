/*
 * Maps an avatar editor component type to the category and subcategory pair that groups it.
 */
package live.bunch.viewmodel.util

import kotlin.Pair

import live.bunch.model.avatar.CategoryType
import live.bunch.model.avatar.ComponentType
import live.bunch.model.avatar.SubCategoryType

/**
 * Each recognized type maps to the subcategory of the same name, and only the category varies; for
 * example, HAIR gives FEATURES to HAIR, while GLOVES gives ACCESSORIES to GLOVES.
 */
fun componentCategoryAndSubcategoryFromComponentType(type: ComponentType): Pair<CategoryType, SubCategoryType> {
    // The when has no else branch, so a new ComponentType value will not compile until it gets a
    // branch here.
    return when (type) {
        ComponentType.BODY -> CategoryType.BODY to SubCategoryType.BODY
        ComponentType.EYES -> CategoryType.FEATURES to SubCategoryType.EYES
        ComponentType.NOSE -> CategoryType.FEATURES to SubCategoryType.NOSE
        ComponentType.MOUTH -> CategoryType.FEATURES to SubCategoryType.MOUTH
        ComponentType.EARS -> CategoryType.FEATURES to SubCategoryType.EARS
        ComponentType.CLOTHING_TOP -> CategoryType.CLOTHING to SubCategoryType.CLOTHING_TOP
        ComponentType.CLOTHING_BOTTOM -> CategoryType.CLOTHING to SubCategoryType.CLOTHING_BOTTOM
        ComponentType.SHOES -> CategoryType.CLOTHING to SubCategoryType.SHOES
        // Gloves sit under accessories, not clothing, unlike shoes.
        ComponentType.GLOVES -> CategoryType.ACCESSORIES to SubCategoryType.GLOVES
        ComponentType.HAIR -> CategoryType.FEATURES to SubCategoryType.HAIR
        ComponentType.EYEBROWS -> CategoryType.FEATURES to SubCategoryType.EYEBROWS
        ComponentType.BEARD -> CategoryType.FEATURES to SubCategoryType.BEARD
        ComponentType.GLASSES -> CategoryType.ACCESSORIES to SubCategoryType.GLASSES
        ComponentType.HAT -> CategoryType.ACCESSORIES to SubCategoryType.HAT
        ComponentType.EARRINGS -> CategoryType.ACCESSORIES to SubCategoryType.EARRINGS
        // UNRECOGNIZED has no pair, so callers must handle this exception, which has no message.
        ComponentType.UNRECOGNIZED -> throw IllegalArgumentException()
    }
}
