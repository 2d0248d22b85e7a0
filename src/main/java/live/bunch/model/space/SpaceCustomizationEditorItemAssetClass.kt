/*
 * Marks whether a space editor item is free or premium.
 */
package live.bunch.model.space

enum class SpaceCustomizationEditorItemAssetClass {
    FREE,
    PREMIUM
}
