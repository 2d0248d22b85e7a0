/*
 * Pairs a slot id with its customization data, which may be null.
 */
package live.bunch.model.space

data class SpaceCustomization(
    val slotId: SlotId,
    val customization: CustomizationData?
)
