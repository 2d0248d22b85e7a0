/*
 * Builds a reset space: the incoming EditableSpace is ignored, and a fresh one gives every listed
 * slot an empty (null) customization under its first category.
 */
package live.bunch.viewmodel.space.customize_home

import live.bunch.model.space.SlotDetails
import live.bunch.model.space.SpaceCustomization

class PerformResetLambda(private val allSlotDetails: List<SlotDetails>) : (EditableSpace) -> EditableSpace {
    override fun invoke(it: EditableSpace): EditableSpace {
        var updatedSpace = EditableSpace()
        // Slots with no categories are skipped and left out; for example, three slots, one without
        // categories, give two cleared entries.
        allSlotDetails.forEach { details ->
            details.categories.firstOrNull()?.let { type ->
                updatedSpace = updatedSpace.addOrReplaceCustomization(
                    SpaceCustomization(details.slotId, null), type
                )
            }
        }
        return updatedSpace
    }
}
