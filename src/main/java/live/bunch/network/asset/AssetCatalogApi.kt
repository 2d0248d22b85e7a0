/*
 * Fetches the asset catalog lists. Each call suspends, so it must run inside a coroutine, and it
 * returns a complete response.
 */
package live.bunch.network.asset

public interface AssetCatalogApi {
    public suspend fun listExpressionGroupings(): ListExpressionGroupingsResponse
    public suspend fun listEmotes(): ListEmotesResponse
    public suspend fun listPoses(): ListPosesResponse
    public suspend fun listWeathers(): ListWeathersResponse
}
