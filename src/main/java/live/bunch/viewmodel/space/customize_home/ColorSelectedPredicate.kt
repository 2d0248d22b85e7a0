/*
 * Decides whether a color is the one chosen for a slot: true only when some customization in the
 * set has the slot's id and exactly this color.
 */
package live.bunch.viewmodel.space.customize_home

import live.bunch.model.avatar.ColorRgba
import live.bunch.model.space.SlotDetails
import live.bunch.model.space.SpaceCustomization

class ColorSelectedPredicate(private val color: ColorRgba) {
    suspend operator fun invoke(
        slot: SlotDetails?, set: Set<SpaceCustomization>
    ): Boolean {
        // A null slot always gives false; one matching entry in the set is enough for true.
        return if (slot == null) false else {
            set.any { customization -> customization.slotId == slot.slotId && customization.customization?.color == color }
        }
    }
}
