/*
 * Provides a coroutine gRPC client for the app space service. Each call sends its request over the
 * stub's channel with its call options and headers, using a method descriptor taken from
 * AppSpaceServiceGrpc. Five calls are unary suspend functions that return one response.
 * listPublicSpaces returns a Flow backed by a server stream. build lets the base stub make copies
 * with changed call options, such as deadlines, that share the same channel.
 */
package live.bunch.app.space.v1

object AppSpaceServiceGrpcKt {
  public class AppSpaceServiceCoroutineStub @JvmOverloads constructor(
    channel: io.grpc.Channel,
    callOptions: io.grpc.CallOptions = io.grpc.CallOptions.DEFAULT
  ) : io.grpc.kotlin.AbstractCoroutineStub<AppSpaceServiceCoroutineStub>(channel, callOptions) {
    /**
     * The base stub calls this whenever it makes a reconfigured copy, so it must return this same
     * stub type built from the given channel and options.
     */
    override fun build(channel: io.grpc.Channel, callOptions: io.grpc.CallOptions):
        AppSpaceServiceCoroutineStub = AppSpaceServiceCoroutineStub(channel, callOptions)

    /**
     * Suspends until the single response arrives. A non-OK call status is raised as an exception
     * rather than returned. Unless the caller passes headers, each call gets a fresh, empty
     * Metadata.
     */
    public suspend fun getHomeSpace(
      request: GetHomeSpaceRequest,
      headers: io.grpc.Metadata = io.grpc.Metadata()
    ): GetHomeSpaceResponse = io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      AppSpaceServiceGrpc.getGetHomeSpaceMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Not a suspend function because the Flow is cold: no RPC starts until the Flow is collected,
     * and each collection opens a new call.
     */
    public fun listPublicSpaces(
      request: ListPublicSpacesRequest,
      headers: io.grpc.Metadata = io.grpc.Metadata()
    ): kotlinx.coroutines.flow.Flow<ListPublicSpacesResponse> = io.grpc.kotlin.ClientCalls.serverStreamingRpc(
      channel,
      AppSpaceServiceGrpc.getListPublicSpacesMethod(),
      request,
      callOptions,
      headers
    )
    public suspend fun listHomeSpaceThemes(
      request: ListHomeSpaceThemesRequest,
      headers: io.grpc.Metadata = io.grpc.Metadata()
    ): ListHomeSpaceThemesResponse = io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      AppSpaceServiceGrpc.getListHomeSpaceThemesMethod(),
      request,
      callOptions,
      headers
    )
    public suspend fun updateHomeSpaceTheme(
      request: UpdateHomeSpaceThemeRequest,
      headers: io.grpc.Metadata = io.grpc.Metadata()
    ): UpdateHomeSpaceThemeResponse = io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      AppSpaceServiceGrpc.getUpdateHomeSpaceThemeMethod(),
      request,
      callOptions,
      headers
    )
    public suspend fun updateSpaceCustomizations(
      request: UpdateSpaceCustomizationsRequest,
      headers: io.grpc.Metadata = io.grpc.Metadata()
    ): UpdateSpaceCustomizationsResponse = io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      AppSpaceServiceGrpc.getUpdateSpaceCustomizationsMethod(),
      request,
      callOptions,
      headers
    )
    public suspend fun getSpaceEditorCategories(
      request: GetSpaceEditorCategoriesRequest,
      headers: io.grpc.Metadata = io.grpc.Metadata()
    ): GetSpaceEditorCategoriesResponse = io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      AppSpaceServiceGrpc.getGetSpaceEditorCategoriesMethod(),
      request,
      callOptions,
      headers
    )
  }
}
