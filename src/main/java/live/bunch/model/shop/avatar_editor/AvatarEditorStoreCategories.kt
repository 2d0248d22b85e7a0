/*
 * Holds one optional store category for each wearable avatar component slot, and maps a component
 * type to that slot's category.
 */
package live.bunch.model.shop.avatar_editor

import live.bunch.model.avatar.ComponentType

data class AvatarEditorStoreCategories(
    val clothingTop: AvatarEditorStoreCategory?,
    val clothingBottom: AvatarEditorStoreCategory?,
    val shoes: AvatarEditorStoreCategory?,
    val gloves: AvatarEditorStoreCategory?,
    val glasses: AvatarEditorStoreCategory?,
    val hat: AvatarEditorStoreCategory?,
    val earrings: AvatarEditorStoreCategory?,
) {

    /**
     * Returns null when that slot has no category loaded, rather than throwing.
     */
    fun category(componentType: ComponentType) :  AvatarEditorStoreCategory? {
        return when(componentType) {
            ComponentType.CLOTHING_TOP -> this.clothingTop
            ComponentType.CLOTHING_BOTTOM -> this.clothingBottom
            ComponentType.SHOES -> this.shoes
            ComponentType.GLOVES -> this.gloves
            ComponentType.GLASSES -> this.glasses
            ComponentType.HAT -> this.hat
            ComponentType.EARRINGS -> this.earrings
            // UNRECOGNIZED has no slot field, so asking for it throws IllegalArgumentException.
            ComponentType.UNRECOGNIZED -> throw IllegalArgumentException()
            else -> {
                throw IllegalArgumentException()
            }
        }
    }
}
