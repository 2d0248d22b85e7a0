/*
 * Links a pose id to its asset id, with no icon attached.
 */
package live.bunch.model.asset

data class Pose(
    val id: PoseId,
    val assetId: AssetId
)
