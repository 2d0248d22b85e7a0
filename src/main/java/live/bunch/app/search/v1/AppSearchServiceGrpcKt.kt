/*
 * Gives coroutine callers a client for the search service with three unary calls: a general
 * search, a YouTube query search and a trending-videos fetch. Each one passes the request, the
 * stub's channel and call options, and the headers to ClientCalls.unaryRpc, using a method
 * descriptor taken from AppSearchServiceGrpc. It then suspends until one response or an error
 * comes back. Headers default to a new empty Metadata on every call, so nothing carries over from
 * one call to the next.
 */
package live.bunch.app.search.v1

import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls

object AppSearchServiceGrpcKt {
  /**
   * Client stub for the app search service whose calls are suspending functions.
   */
  public class AppSearchServiceCoroutineStub @JvmOverloads constructor(
    channel: Channel,
    callOptions: CallOptions = CallOptions.DEFAULT
  ) : AbstractCoroutineStub<AppSearchServiceCoroutineStub>(channel, callOptions) {
    /**
     * AbstractCoroutineStub's option methods use this to make a copy that carries the new
     * CallOptions. The original keeps its own options, so one stub can be shared while its copies
     * get different deadlines.
     */
    override fun build(channel: Channel, callOptions: CallOptions): AppSearchServiceCoroutineStub =
      AppSearchServiceCoroutineStub(channel, callOptions)

    /**
     * Run a search.
     */
    public suspend fun search(request: live.bunch.app.search.v1.SearchRequest, headers: io.grpc.Metadata = io.grpc.Metadata()): live.bunch.app.search.v1.SearchResponse = io.grpc.kotlin.ClientCalls.unaryRpc(
      channel = channel,
      method = live.bunch.app.search.v1.AppSearchServiceGrpc.getSearchMethod(),
      request = request,
      callOptions = callOptions,
      headers = headers
    )

    /**
     * Search YouTube videos by query text.
     */
    public suspend fun searchYouTubeVideo(request: live.bunch.app.search.v1.SearchYouTubeVideoRequest, headers: io.grpc.Metadata = io.grpc.Metadata()): live.bunch.app.search.v1.SearchYouTubeVideoResponse = io.grpc.kotlin.ClientCalls.unaryRpc(
      channel = channel,
      method = live.bunch.app.search.v1.AppSearchServiceGrpc.getSearchYouTubeVideoMethod(),
      request = request,
      callOptions = callOptions,
      headers = headers
    )

    /**
     * Fetches currently-trending YouTube videos.
     */
    public suspend fun getYouTubeTrendingVideos(request: live.bunch.app.search.v1.GetYouTubeTrendingVideosRequest, headers: io.grpc.Metadata = io.grpc.Metadata()): live.bunch.app.search.v1.GetYouTubeTrendingVideosResponse = io.grpc.kotlin.ClientCalls.unaryRpc(
      channel = channel,
      method = live.bunch.app.search.v1.AppSearchServiceGrpc.getGetYouTubeTrendingVideosMethod(),
      request = request,
      callOptions = callOptions,
      headers = headers
    )

  }
}
