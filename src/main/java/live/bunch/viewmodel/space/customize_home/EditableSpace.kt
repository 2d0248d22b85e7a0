/*
 * Keeps the set of SpaceCustomization chosen in each of the six editor categories, as an immutable
 * value. Reads go through categoryCustomizations. All changes go through
 * updateCategoryConfiguration, which returns a copy. The two addOrReplaceCustomization overloads
 * copy a category's set, keep at most one entry per slotId in it, and store it back.
 */
package live.bunch.viewmodel.space.customize_home

import live.bunch.model.space.SlotId
import live.bunch.model.space.SpaceCustomization
import live.bunch.model.space.SpaceEditorCategoryType

data class EditableSpace(
    private val furniture: Set<SpaceCustomization> = mutableSetOf(),
    private val wallpaper: Set<SpaceCustomization> = mutableSetOf(),
    private val flooring: Set<SpaceCustomization> = mutableSetOf(),
    private val lighting: Set<SpaceCustomization> = mutableSetOf(),
    private val skybox: Set<SpaceCustomization> = mutableSetOf(),
    private val effects: Set<SpaceCustomization> = mutableSetOf()
) {

    /**
     * Rebuilt on every read. Set union drops a customization equal to one from an earlier
     * category, so the list has furniture entries first and effects entries last.
     */
    val allCustomizations: List<SpaceCustomization>
        get() = (furniture + wallpaper + flooring + lighting + skybox + effects).toList()

    /**
     * The set is returned as stored, not copied.
     */
    fun categoryCustomizations(type: SpaceEditorCategoryType): Set<SpaceCustomization> {
        return when (type) {
            SpaceEditorCategoryType.FURNITURE -> furniture
            SpaceEditorCategoryType.WALLPAPER -> wallpaper
            SpaceEditorCategoryType.FLOORING -> flooring
            SpaceEditorCategoryType.ILLUMINATION -> lighting
            SpaceEditorCategoryType.SKYBOX -> skybox
            SpaceEditorCategoryType.FX -> effects
        }
    }

    /**
     * Replaces the whole set for one category. Whatever set is passed in becomes that category's
     * contents, including an empty set.
     */
    fun updateCategoryConfiguration(
        type: SpaceEditorCategoryType,
        customizations: Set<SpaceCustomization>
    ): EditableSpace {
        return when (type) {
            SpaceEditorCategoryType.FURNITURE -> copy(furniture = customizations)
            SpaceEditorCategoryType.WALLPAPER -> copy(wallpaper = customizations)
            SpaceEditorCategoryType.FLOORING -> copy(flooring = customizations)
            SpaceEditorCategoryType.ILLUMINATION -> copy(lighting = customizations)
            SpaceEditorCategoryType.SKYBOX -> copy(skybox = customizations)
            SpaceEditorCategoryType.FX -> copy(effects = customizations)
        }
    }

    /**
     * Every entry with the same slotId is removed before the new one is added. For example,
     * {A(slot 1), B(slot 2)} plus C(slot 1) gives {B, C}.
     */
    fun addOrReplaceCustomization(
        customization: SpaceCustomization,
        type: SpaceEditorCategoryType
    ): EditableSpace {
        val current = categoryCustomizations(type).toMutableSet()
        current.removeAll { it.slotId == customization.slotId }
        current.add(customization)
        return updateCategoryConfiguration(type, current)
    }

    /**
     * updateBlock receives the first entry for slotId, or null if there is none, after all entries
     * for that slot have been removed. Returning null leaves the slot empty, so the block can add,
     * edit or delete.
     */
    fun addOrReplaceCustomization(
        slotId: SlotId,
        type: SpaceEditorCategoryType,
        updateBlock: (SpaceCustomization?) -> SpaceCustomization?
    ): EditableSpace {
        val current = categoryCustomizations(type).toMutableSet()
        val existingCustomization = current.firstOrNull { it.slotId == slotId }
        current.removeAll { it.slotId == slotId }
        val updated = updateBlock(existingCustomization)
        updated?.let { current.add(it) }
        return updateCategoryConfiguration(type, current)
    }
}
