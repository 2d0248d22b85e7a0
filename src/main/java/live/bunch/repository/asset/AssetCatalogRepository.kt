/*
 * Declares the read-only asset catalog of poses, weather effects, expression groupings and emotes.
 * The grouping lookups return only id lists, so callers resolve each PoseId or EmoteId through pose or emote.
 */
package live.bunch.repository.asset

import kotlinx.coroutines.flow.Flow

import live.bunch.model.asset.Emote
import live.bunch.model.asset.EmoteId
import live.bunch.model.asset.ExpressionGrouping
import live.bunch.model.asset.ExpressionGroupingId
import live.bunch.model.asset.Pose
import live.bunch.model.asset.PoseId
import live.bunch.model.asset.Weather
import live.bunch.model.asset.WeatherId

interface AssetCatalogRepository {
    /**
     * Returns the whole pose catalog keyed by id, while pose(poseId) streams a single entry.
     */
    val poses: Flow<List<Pose>>
    fun pose(poseId: PoseId): Flow<Pose?>
    fun getWeathers(): Flow<List<Weather>>
    fun weather(weatherId: WeatherId): Flow<Weather?>

    val expressionGroupings: Flow<List<ExpressionGrouping>>
    fun poseIds(expressionGroupingId: ExpressionGroupingId): Flow<List<PoseId>>

    fun emoteIds(expressionGroupingId: ExpressionGroupingId): Flow<List<EmoteId>>
    fun emote(emoteId: EmoteId): Flow<Emote?>
}
