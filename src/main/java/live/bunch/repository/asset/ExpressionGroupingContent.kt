/*
 * Lists the emote ids and pose ids that belong to one expression grouping.
 */
package live.bunch.repository.asset

import live.bunch.model.asset.EmoteId
import live.bunch.model.asset.PoseId

internal data class ExpressionGroupingContent(
    val emoteIds: List<EmoteId>,
    val poseIds: List<PoseId>,
)
