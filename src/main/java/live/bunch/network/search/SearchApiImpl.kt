/*
 * Each method builds a protobuf request and sends it on the stub from client.authenticated()
 * inside a wrapRequest block. A RESULT_OK response is converted to model types with toModel,
 * keeping the order of the response lists. An UNRECOGNIZED or null result code throws
 * UnrecognizedException inside that block.
 */
package live.bunch.network.search

import live.bunch.app.search.v1.AppSearchServiceGrpcKt
import live.bunch.app.search.v1.GetYouTubeTrendingVideosResponse
import live.bunch.app.search.v1.SearchRequest
import live.bunch.app.search.v1.SearchYouTubeVideoResponse
import live.bunch.app.search.v1.getYouTubeTrendingVideosRequest
import live.bunch.app.search.v1.searchYouTubeVideoRequest
import live.bunch.model.SearchRequestType
import live.bunch.model.SearchResponse
import live.bunch.model.v1.SearchTextQuery
import live.bunch.model.v1.searchTextQuery
import live.bunch.model.youtube.YouTubeVideoDetails
import live.bunch.network.ApiResult
import live.bunch.network.ClientHolder
import live.bunch.network.UnrecognizedException
import live.bunch.network.toModel
import live.bunch.network.toProto
import live.bunch.network.wrapRequest
import live.bunch.app.search.v1.SearchResponse as ProtoSearchResponse

internal class SearchApiImpl(
    private val client:
        ClientHolder<AppSearchServiceGrpcKt.AppSearchServiceCoroutineStub>,
) : SearchApi {

    override suspend fun searchYouTubeVideo(
        query: String,
    ): ApiResult<List<YouTubeVideoDetails>> {
        val request = searchYouTubeVideoRequest {
            // The bare name query here is the function parameter, not the request field; assigning
            // the outer field needs this.query.
            this.query = searchTextQuery {
                text = query
            }
        }

        return wrapRequest {
            val response = client.authenticated().searchYouTubeVideo(request)
            // A RESULT_OK response with no videos gives an empty list, not an error.
            when (response.result) {
                SearchYouTubeVideoResponse.Result.RESULT_OK ->
                    response.videoResultsList.map { video -> video.toModel() }
                SearchYouTubeVideoResponse.Result.UNRECOGNIZED, null -> throw UnrecognizedException()
            }
        }
    }

    override suspend fun youTubeTrendingVideos(): ApiResult<List<YouTubeVideoDetails>> {
        // The trending request sets no fields.
        val request = getYouTubeTrendingVideosRequest { }

        return wrapRequest {
            val response = client.authenticated().getYouTubeTrendingVideos(request)
            when (response.result) {
                GetYouTubeTrendingVideosResponse.Result.RESULT_OK ->
                    response.videoResultsList.map { video -> video.toModel() }
                GetYouTubeTrendingVideosResponse.Result.UNRECOGNIZED, null -> throw UnrecognizedException()
            }
        }
    }

    override suspend fun search(
        query: String,
        type: SearchRequestType,
    ): ApiResult<SearchResponse> {
        // The model search type is converted with toProto before it goes into the request.
        val request = SearchRequest.newBuilder()
            .setQuery(SearchTextQuery.newBuilder().setText(query))
            .setType(type.toProto())
            .build()
        return wrapRequest {
            val response = client.authenticated().search(request)
            when (response.result) {
                ProtoSearchResponse.Result.RESULT_OK -> {
                    // The arguments are positional: profiles mapped first, then game details, each
                    // list kept in response order.
                    SearchResponse(
                        response.userProfilesList.map { it.toModel() },
                        response.gameDetailsList.map { it.toModel() },
                    )
                }
                ProtoSearchResponse.Result.UNRECOGNIZED, null -> throw UnrecognizedException()
            }
        }
    }
}
