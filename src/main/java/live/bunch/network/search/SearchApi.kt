/*
 * Declares suspending search calls: a typed search that returns a SearchResponse, a text search
 * for YouTube videos, and a list of trending YouTube videos, each wrapped in ApiResult.
 */
package live.bunch.network.search

import live.bunch.model.SearchRequestType
import live.bunch.model.SearchResponse
import live.bunch.model.youtube.YouTubeVideoDetails
import live.bunch.network.ApiResult

interface SearchApi {
    suspend fun search(
        query: String,
        type: SearchRequestType,
    ): ApiResult<SearchResponse>

    suspend fun searchYouTubeVideo(query: String): ApiResult<List<YouTubeVideoDetails>>

    suspend fun youTubeTrendingVideos(): ApiResult<List<YouTubeVideoDetails>>
}
