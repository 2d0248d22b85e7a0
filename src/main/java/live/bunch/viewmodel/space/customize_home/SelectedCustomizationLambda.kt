/*
 * Finds the customization being edited in one category, given the space and the active slot for
 * each category.
 */
package live.bunch.viewmodel.space.customize_home

import live.bunch.model.space.SpaceCustomization
import live.bunch.model.space.SpaceEditorCategoryType

internal suspend fun selectedCustomizationLambda(
    space: EditableSpace,
    details: ActiveSlotDetails,
    type: SpaceEditorCategoryType
): SpaceCustomization? {
    val customizations = space.categoryCustomizations(type)
    val activeSlot = details.category(type)
    // Returns the first customization whose slot id equals the active slot's; with no active slot,
    // the id compared against is null.
    return customizations
        .firstOrNull { it.slotId == activeSlot?.slotId }
}
