/*
 * Wraps a SearchApi so every call goes through an ApiMiddleware first. Each method packs its name
 * and arguments into a Meta and passes it to onPerformSuspendingApiCall, together with a lambda
 * that calls the wrapped API.
 */
package live.bunch.network.search

import live.bunch.middleware.ApiMiddleware
import live.bunch.model.SearchRequestType
import live.bunch.model.SearchResponse
import live.bunch.model.youtube.YouTubeVideoDetails
import live.bunch.network.ApiResult

internal class SearchApiWithMiddleware(
    private val original: SearchApi, private val middleware: ApiMiddleware
) : SearchApi {
    /**
     * The lambda reads query and type from the Meta it receives, not from these parameters. The
     * map keys and value types must therefore match; a missing key or a different type makes the
     * cast throw.
     */
    override suspend fun search(query: String, type: SearchRequestType): ApiResult<SearchResponse> =
        middleware.onPerformSuspendingApiCall(
            meta = ApiMiddleware.Meta(
                functionName = "search", functionParameters = mapOf(
                    "query" to query,
                    "type" to type,
                ),
                emptySet()
            )
        ) {
            original.search(
                it.functionParameters["query"] as String,
                it.functionParameters["type"] as SearchRequestType
            )
        }

    override suspend fun searchYouTubeVideo(query: String): ApiResult<List<YouTubeVideoDetails>> =
        middleware.onPerformSuspendingApiCall(
            meta = ApiMiddleware.Meta(
                functionName = "searchYouTubeVideo", functionParameters = mapOf(
                    "query" to query
                ),
                emptySet()
            )
        ) {
            // The query comes from the received Meta's map, as in search.
            original.searchYouTubeVideo(it.functionParameters["query"] as String)
        }

    override suspend fun youTubeTrendingVideos(): ApiResult<List<YouTubeVideoDetails>> =
        middleware.onPerformSuspendingApiCall(
            meta = ApiMiddleware.Meta(
                functionName = "youTubeTrendingVideos", functionParameters = mapOf(),
                emptySet()
            )
        ) {
            // There are no arguments, so the empty map is never read.
            original.youTubeTrendingVideos()
        }
}
