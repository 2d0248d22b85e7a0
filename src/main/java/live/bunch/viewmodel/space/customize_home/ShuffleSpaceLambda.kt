/*
 * Builds a transform that discards the current space and fills a fresh one slot by slot. Each slot
 * gets its first category, a random editor item matching its tags, and the item's background color
 * or else a random category color, all drawn from impl.random.
 */
package live.bunch.viewmodel.space.customize_home

import live.bunch.model.space.CustomizationData
import live.bunch.model.space.SlotDetails
import live.bunch.model.space.SpaceCustomization
import live.bunch.model.space.SpaceCustomizationEditorCategories

internal class ShuffleSpaceLambda(
    val allSlotDetails: List<SlotDetails>,
    val categories: SpaceCustomizationEditorCategories,
    val impl: SpaceCustomizationContextImpl
) : Function1<EditableSpace, EditableSpace> {
    override fun invoke(ignored: EditableSpace): EditableSpace {
        var space = EditableSpace()
        allSlotDetails.forEach { details ->
            val type = details.categories.firstOrNull() ?: return@forEach
            val category = categories.category(type)
            // A slot is skipped when no editor item matches its tags.
            val item = category.editorItems.filterOnTags(details.tags).randomOrNull(impl.random) ?: return@forEach
            // If the item has no background color and the category has no colors, the color is
            // null.
            val backgroundColor = item.backgroundColor ?: category.colors.randomOrNull(impl.random)
            space = space.addOrReplaceCustomization(
                SpaceCustomization(
                    slotId = details.slotId,
                    customization = CustomizationData(
                        item.customization.id,
                        item.customization.assetId,
                        backgroundColor
                    )
                ),
                type
            )
        }
        return space
    }
}
