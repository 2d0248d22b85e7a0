/*
 * Builds a space transform that puts a chosen editor item into one slot and category, replacing
 * whatever item was there.
 */
package live.bunch.viewmodel.space.customize_home

import live.bunch.model.space.CustomizationData
import live.bunch.model.space.SlotDetails
import live.bunch.model.space.SpaceCustomization
import live.bunch.model.space.SpaceCustomizationEditorItem
import live.bunch.model.space.SpaceEditorCategoryType

internal class SelectItemSpaceLambda(
    val slotDetails: SlotDetails,
    val type: SpaceEditorCategoryType,
    val item: SpaceCustomizationEditorItem,
    val impl: SpaceCustomizationContextImpl
) : Function1<EditableSpace, EditableSpace> {
    override fun invoke(space: EditableSpace): EditableSpace {
        return space.addOrReplaceCustomization(
            slotDetails.slotId,
            type,
            { space ->
                SpaceCustomization(
                    slotId = slotDetails.slotId,
                    customization = CustomizationData(
                        item.customization.id,
                        item.customization.assetId,
                        impl.preselectedColorForItem(
                            item,
                            space?.customization?.color,
                            type
                        )
                    )
                )
            }
        )
    }
}
