/*
 * Fetches the asset catalog lists. Each call suspends, so it must run inside a coroutine, and it
 * returns a complete response.
 */
package live.bunch.network.asset

import live.bunch.model.asset.ApiExpressionGrouping
import live.bunch.model.asset.Emote
import live.bunch.model.asset.Pose
import live.bunch.model.asset.Weather
import live.bunch.network.ApiResult

public interface AssetCatalogApi {
    public suspend fun listExpressionGroupings(): ApiResult<List<ApiExpressionGrouping>>
    public suspend fun listEmotes(): ApiResult<List<Emote>>
    public suspend fun listPoses(): ApiResult<List<Pose>>
    public suspend fun listWeathers(): ApiResult<List<Weather>>
}
