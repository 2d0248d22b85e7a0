/*
 * Search operations offered to callers; each suspend call returns an ApiResult that wraps its
 * response.
 */
package live.bunch.repository.search

import live.bunch.model.SearchRequestType
import live.bunch.model.SearchResponse
import live.bunch.model.youtube.YouTubeVideoDetails
import live.bunch.network.ApiResult

interface SearchRepository {
    suspend fun search(
        query: String,
        type: SearchRequestType
    ): ApiResult<SearchResponse>

    suspend fun searchYouTubeVideos(query: String): ApiResult<List<YouTubeVideoDetails>>

    /**
     * Takes no query; the implementation serves it from a cache.
     */
    suspend fun getTrendingYouTubeVideos(): ApiResult<List<YouTubeVideoDetails>>
}
