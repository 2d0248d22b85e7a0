/*
 * One space-editor entry: customization data, slot tags, optional icon and background colour, and
 * asset class.
 */
package live.bunch.model.space

import live.bunch.model.URL
import live.bunch.model.avatar.ColorRgba

data class SpaceCustomizationEditorItem(
    val customization: CustomizationData,
    val tags: List<SlotTypeTag>,
    val icon: URL?,
    val backgroundColor: ColorRgba?,
    val assetClass: SpaceCustomizationEditorItemAssetClass
)
