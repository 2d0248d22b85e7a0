/*
 * Holds at most one SlotDetails for each of the six space-editor categories, reading and replacing
 * them by SpaceEditorCategoryType. Updates never change an instance; they return a copy with one
 * slot swapped.
 */
package live.bunch.viewmodel.space.customize_home

import live.bunch.model.space.SlotDetails
import live.bunch.model.space.SpaceEditorCategoryType

data class ActiveSlotDetails(
    private val furniture: SlotDetails? = null,
    private val wallpaper: SlotDetails? = null,
    private val flooring: SlotDetails? = null,
    private val lighting: SlotDetails? = null,
    private val skybox: SlotDetails? = null,
    private val effects: SlotDetails? = null
) {
    /**
     * ILLUMINATION maps to lighting and FX to effects. Returns null when that category's slot has
     * not been set.
     */
    fun category(type: SpaceEditorCategoryType): SlotDetails? = when (type) {
        SpaceEditorCategoryType.FURNITURE -> furniture
        SpaceEditorCategoryType.WALLPAPER -> wallpaper
        SpaceEditorCategoryType.FLOORING -> flooring
        SpaceEditorCategoryType.ILLUMINATION -> lighting
        SpaceEditorCategoryType.SKYBOX -> skybox
        SpaceEditorCategoryType.FX -> effects
    }

    /**
     * Changes only the matching slot. Because slotDetails is non-null, a set slot cannot be
     * cleared back to null this way.
     */
    fun updateSlotDetails(type: SpaceEditorCategoryType, slotDetails: SlotDetails): ActiveSlotDetails {
        return when (type) {
            SpaceEditorCategoryType.FURNITURE -> copy(furniture = slotDetails)
            SpaceEditorCategoryType.WALLPAPER -> copy(wallpaper = slotDetails)
            SpaceEditorCategoryType.FLOORING -> copy(flooring = slotDetails)
            SpaceEditorCategoryType.ILLUMINATION -> copy(lighting = slotDetails)
            SpaceEditorCategoryType.SKYBOX -> copy(skybox = slotDetails)
            SpaceEditorCategoryType.FX -> copy(effects = slotDetails)
        }
    }
}
