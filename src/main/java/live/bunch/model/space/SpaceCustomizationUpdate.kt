/*
 * Wraps a single slot customization as one update.
 */
package live.bunch.model.space

data class SpaceCustomizationUpdate(
    val spaceCustomization: SpaceCustomization
)
