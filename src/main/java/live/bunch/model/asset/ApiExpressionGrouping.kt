/*
 * Pairs a grouping's id and icon URL with the ids of the emotes and poses it holds.
 */
package live.bunch.model.asset

import live.bunch.model.URL

data class ApiExpressionGrouping(
    val id: ExpressionGroupingId,
    val iconUrl: URL,
    val emoteIds: List<EmoteId>,
    val poseIds: List<PoseId>
) {
}
