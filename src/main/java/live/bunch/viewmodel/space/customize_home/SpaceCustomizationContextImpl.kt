package live.bunch.viewmodel.space.customize_home

import live.bunch.model.space.SlotTypeTag
import live.bunch.model.space.SpaceCustomizationEditorItem

/**
 * An empty tag list means no filter and returns the same list; otherwise keeps items sharing at
 * least one tag.
 */
private fun List<SpaceCustomizationEditorItem>.filterOnTags(
    tags: List<SlotTypeTag>
): List<SpaceCustomizationEditorItem> {
    return if (tags.isEmpty()) {
        this
    } else {
        filter { item ->
            tags.intersect(item.tags.toSet()).isNotEmpty()
        }
    }
}
