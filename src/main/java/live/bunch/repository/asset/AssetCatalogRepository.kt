/*
 * Declares the read-only asset catalog of poses, weather effects, expression groupings and emotes.
 * Each lookup is a Flow of ApiResult that carries either the data or an ApiError. The grouping
 * lookups return only id lists, so callers resolve each PoseId or EmoteId through pose or emote.
 */
package live.bunch.repository.asset

import kotlinx.coroutines.flow.Flow

import live.bunch.model.asset.Emote
import live.bunch.model.asset.EmoteId
import live.bunch.model.asset.ExpressionGrouping
import live.bunch.model.asset.ExpressionGroupingId
import live.bunch.model.asset.Pose
import live.bunch.model.asset.PoseId
import live.bunch.model.asset.WeatherEffect
import live.bunch.model.asset.WeatherId
import live.bunch.network.ApiError
import live.bunch.network.ApiResult

interface AssetCatalogRepository {
    /**
     * Returns the whole pose catalog keyed by id, while pose(poseId) streams a single entry.
     */
    val poses: Flow<ApiResult<Map<PoseId, Pose>, ApiError>>
    fun pose(poseId: PoseId): Flow<ApiResult<Pose, ApiError>>
    fun getWeathers(): Flow<ApiResult<Map<WeatherId, WeatherEffect>, ApiError>>
    fun weather(weatherId: WeatherId): Flow<ApiResult<WeatherEffect, ApiError>>

    val expressionGroupings: Flow<ApiResult<Map<ExpressionGroupingId, ExpressionGrouping>, ApiError>>
    fun poseIds(expressionGroupingId: ExpressionGroupingId): Flow<ApiResult<List<PoseId>, ApiError>>

    fun emoteIds(expressionGroupingId: ExpressionGroupingId): Flow<ApiResult<List<EmoteId>, ApiError>>
    fun emote(emoteId: EmoteId): Flow<ApiResult<Emote, ApiError>>
}
