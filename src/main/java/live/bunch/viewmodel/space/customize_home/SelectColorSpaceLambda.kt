/*
 * Builds a space transform that recolors the customization in one slot and category, keeping its
 * item and asset.
 */
package live.bunch.viewmodel.space.customize_home

import live.bunch.model.avatar.ColorRgba
import live.bunch.model.space.SlotDetails
import live.bunch.model.space.SpaceEditorCategoryType

internal class SelectColorSpaceLambda(
    val slotDetails: SlotDetails,
    val type: SpaceEditorCategoryType,
    val color: ColorRgba
) : Function1<EditableSpace, EditableSpace> {
    override fun invoke(space: EditableSpace): EditableSpace {
        return space.addOrReplaceCustomization(
            slotDetails.slotId,
            type,
            { spaceCustomization ->
                spaceCustomization?.copy(
                    customization = spaceCustomization.customization?.copy(
                        color = color
                    )
                )
            }
        )
    }
}
