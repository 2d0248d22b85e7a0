/*
 * Reports shuffling as possible when both the categories and the slot list are non-null; an empty
 * list still gives true.
 */
package live.bunch.viewmodel.space.customize_home

import live.bunch.model.space.SlotDetails
import live.bunch.model.space.SpaceCustomizationEditorCategories

class ShufflePossibleCheck {
    suspend operator fun invoke(
        categories: SpaceCustomizationEditorCategories?, list: List<SlotDetails>?
    ): Boolean {
        return categories != null && list != null
    }
}
