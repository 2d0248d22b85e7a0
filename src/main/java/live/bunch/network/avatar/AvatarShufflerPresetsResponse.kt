/*
 * Holds the shuffler preset appearances, grouped into three lists: common, left and right.
 */
package live.bunch.network.avatar

import live.bunch.model.avatar.AvatarAppearance

public data class AvatarShufflerPresetsResponse(
    val commonAppearances: List<AvatarAppearance>,
    val leftAppearances: List<AvatarAppearance>,
    val rightAppearances: List<AvatarAppearance>,
)
