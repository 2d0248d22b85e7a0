/*
 * Links a customization ID to an optional asset and optional color.
 */
package live.bunch.model.space

import live.bunch.model.asset.AssetId
import live.bunch.model.avatar.ColorRgba

public data class CustomizationData(
    val id: SpaceCustomizationId,
    val assetId: AssetId?,
    val color: ColorRgba?
)
