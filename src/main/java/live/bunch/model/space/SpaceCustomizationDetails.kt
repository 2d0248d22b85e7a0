/*
 * Holds a space's customizations as a list of slot-to-customization pairs.
 */
package live.bunch.model.space

data class SpaceCustomizationDetails(
    val customizations: List<SpaceCustomization>
)
