package live.bunch.viewmodel.space.customize_home

import live.bunch.model.space.SlotDetails
import live.bunch.model.space.SpaceCustomizationEditorItem

/** Keeps the editor items matching the slot's tags; none while there are no slot details. */
internal class EditorItemsForSlot {
    /**
     * An empty tag set from present slot details still goes through the filter instead of the null
     * branch.
     */
    suspend operator fun invoke(
        it: List<SpaceCustomizationEditorItem>,
        slotDetails: SlotDetails?,
    ): List<SpaceCustomizationEditorItem> = when (slotDetails) {
        null -> emptyList()
        else -> it.filterOnTags(slotDetails.tags)
    }
}
