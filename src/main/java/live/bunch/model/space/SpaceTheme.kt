/*
 * Immutable description of a space theme; the three URL fields are nullable and every other field
 * is required.
 */
package live.bunch.model.space

import live.bunch.model.URL
import live.bunch.model.asset.AssetId

data class SpaceTheme(
    val mapId: AssetId,
    val name: SpaceName,
    val capacity: Int,
    val spaceType: SpaceType,

    val thumbnailUrl: URL?,

    val logoUrl: URL?,
    val animatedPreviewUrl: URL?,

    val spaceThemeId: SpaceThemeId,
)
