/*
 * Coroutine client for an asset-catalog gRPC service. Each suspend method sends one request over
 * the stub's channel with its call options and per-call headers, then suspends until the single
 * reply arrives. The inherited option methods use build to make a new stub with changed options on
 * the same channel.
 */
package live.bunch.app.asset.v1

object AppAssetCatalogServiceGrpcKt {
  class AppAssetCatalogServiceCoroutineStub @JvmOverloads constructor(
    channel: io.grpc.Channel,
    callOptions: io.grpc.CallOptions = io.grpc.CallOptions.DEFAULT
  ) : io.grpc.kotlin.AbstractCoroutineStub<AppAssetCatalogServiceCoroutineStub>(channel, callOptions) {
    /**
     * The base class calls this to make the copy each time options such as a deadline change.
     */
    override fun build(channel: io.grpc.Channel, callOptions: io.grpc.CallOptions): AppAssetCatalogServiceCoroutineStub =
        AppAssetCatalogServiceCoroutineStub(channel, callOptions)

    /**
     * Each call gets a new empty Metadata unless headers are given; a non-OK status comes back as
     * a thrown StatusException, not a response.
     */
    suspend fun getExpressionGroupings(request: GetExpressionGroupingsRequest, headers:
        io.grpc.Metadata = io.grpc.Metadata()): GetExpressionGroupingsResponse = io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      AppAssetCatalogServiceGrpc.getGetExpressionGroupingsMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Same unary pattern; only the method descriptor and message types differ.
     */
    suspend fun getEmotes(request: GetEmotesRequest, headers: io.grpc.Metadata =
        io.grpc.Metadata()): GetEmotesResponse = io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      AppAssetCatalogServiceGrpc.getGetEmotesMethod(),
      request,
      callOptions,
      headers
    )
    suspend fun getPoses(request: GetPosesRequest, headers: io.grpc.Metadata =
        io.grpc.Metadata()): GetPosesResponse = io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      AppAssetCatalogServiceGrpc.getGetPosesMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * This call also uses the stub's current callOptions, so a deadline set on the stub applies
     * here too.
     */
    suspend fun getWeatherEffects(request: GetWeatherEffectsRequest, headers: io.grpc.Metadata =
        io.grpc.Metadata()): GetWeatherEffectsResponse = io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      AppAssetCatalogServiceGrpc.getGetWeatherEffectsMethod(),
      request,
      callOptions,
      headers
    )
  }
}
