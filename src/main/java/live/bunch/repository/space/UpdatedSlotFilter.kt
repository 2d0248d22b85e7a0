/*
 * Predicate that keeps customizations whose slot id is in the updated list; the membership check
 * scans the list linearly.
 */
package live.bunch.repository.space

import live.bunch.model.space.SlotId
import live.bunch.model.space.SpaceCustomization

internal class UpdatedSlotFilter(
    private val updatedSlotIds: List<SlotId>
) : (SpaceCustomization) -> Boolean {
    override fun invoke(
        customization: SpaceCustomization
    ): Boolean = customization.slotId in updatedSlotIds
}
