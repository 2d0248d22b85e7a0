package live.bunch.app.profile.v1

/**
 * Holder for Kotlin coroutine-based client APIs for live.bunch.app.profile.v1.AppUserProfileService.
 */
object AppUserProfileServiceGrpcKt {
  @io.grpc.stub.annotations.GrpcGenerated
  public class AppUserProfileServiceCoroutineStub @JvmOverloads constructor(
    channel: io.grpc.Channel,
    callOptions: io.grpc.CallOptions = io.grpc.CallOptions.DEFAULT,
  ) : io.grpc.kotlin.AbstractCoroutineStub<AppUserProfileServiceCoroutineStub>(channel, callOptions) {
    /**
     * The base class builds every configured copy through this factory. It must return this same
     * class and pass on exactly the channel and options it receives, or a deadline or option set
     * on the copy is lost.
     */
    override fun build(channel: io.grpc.Channel, callOptions: io.grpc.CallOptions): AppUserProfileServiceCoroutineStub =
        AppUserProfileServiceCoroutineStub(channel, callOptions)

    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun getUserProfiles(request: GetUserProfilesRequest, headers: io.grpc.Metadata = io.grpc.Metadata()): GetUserProfilesResponse = io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      AppUserProfileServiceGrpc.getGetUserProfilesMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun updateUserProfile(request: UpdateUserProfileRequest, headers: io.grpc.Metadata = io.grpc.Metadata()): UpdateUserProfileResponse = io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      AppUserProfileServiceGrpc.getUpdateUserProfileMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun getRecentlyLaunchedGames(request: GetRecentlyLaunchedGamesRequest, headers: io.grpc.Metadata = io.grpc.Metadata()): GetRecentlyLaunchedGamesResponse = io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      AppUserProfileServiceGrpc.getGetRecentlyLaunchedGamesMethod(),
      request,
      callOptions,
      headers
    )
  }
}
