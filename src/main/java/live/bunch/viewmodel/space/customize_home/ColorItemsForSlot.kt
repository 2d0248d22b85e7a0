package live.bunch.viewmodel.space.customize_home

import live.bunch.model.avatar.ColorRgba
import live.bunch.model.space.SlotDetails

/** Offers no colors while there are no slot details. */
internal class ColorItemsForSlot {
    /**
     * Returns the given list itself when slot details exist, so callers get no copy.
     */
    suspend operator fun invoke(
        it: List<ColorRgba>,
        slotDetails: SlotDetails?,
    ): List<ColorRgba> = when (slotDetails) {
        null -> emptyList()
        else -> it
    }
}
