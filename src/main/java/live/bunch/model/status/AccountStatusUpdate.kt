/*
 * Describes a timed account status with a message and a picture URL; emote and pose are optional.
 */
package live.bunch.model.status

import live.bunch.model.Timestamp
import live.bunch.model.asset.EmoteId
import live.bunch.model.asset.PoseId

data class AccountStatusUpdate(
    val message: String,
    val emote: EmoteId?,
    val pose: PoseId?,
    val expiry: Timestamp,
    val picture: FullBodyPictureURL
)
