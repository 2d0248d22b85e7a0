/*
 * Holds three lists of avatar appearances: common, left and right.
 */
package live.bunch.model.avatar

data class AvatarShufflerPresets(
    val commonAppearances: List<AvatarAppearance>,
    val leftAppearances: List<AvatarAppearance>,
    val rightAppearances: List<AvatarAppearance>
)
