/*
 * Decides whether an editor item is the one applied to a slot, by matching both slot id and the
 * item's customization id within a category's customization set.
 */
package live.bunch.viewmodel.space.customize_home

import live.bunch.model.space.SlotDetails
import live.bunch.model.space.SpaceCustomization
import live.bunch.model.space.SpaceCustomizationEditorItem

class ItemSelectedPredicate(
    private val item: SpaceCustomizationEditorItem
) {
    suspend operator fun invoke(
        set: Set<SpaceCustomization>,
        details: SlotDetails?
    ): Boolean {
        // Null details always give false; otherwise one matching entry is enough. The parameter
        // order is set then details, the reverse of ColorSelectedPredicate.
        return when (details) {
            null -> {
                false
            }
            else -> {
                set.any { it.slotId == details.slotId && it.customization?.id==item.customization.id }
            }
        }
    }
}
