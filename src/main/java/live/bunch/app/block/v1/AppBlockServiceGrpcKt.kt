package live.bunch.app.block.v1

/**
 * Holder for Kotlin coroutine-based client APIs for live.bunch.app.block.v1.AppBlockService.
 */
object AppBlockServiceGrpcKt {
  /**
   * A stub for issuing RPCs to a(n) live.bunch.app.block.v1.AppBlockService service as suspending
   * coroutines.
   */
  class AppBlockServiceCoroutineStub @JvmOverloads constructor(
    channel: io.grpc.Channel,
    callOptions: io.grpc.CallOptions = io.grpc.CallOptions.DEFAULT
  ) : io.grpc.kotlin.AbstractCoroutineStub<AppBlockServiceCoroutineStub>(channel, callOptions) {
    /**
     * Called by the base stub whenever an option is changed (for example withDeadline or
     * withCallCredentials), so every derived stub shares this channel and carries the new
     * CallOptions. It must return this concrete type, or the fluent `with...` calls would lose
     * access to the RPC methods below. An instance holds no per-call state, so keep new options on
     * CallOptions rather than in fields here, because build would drop any such field. Each method
     * reads the channel and CallOptions fixed at construction, and a fresh empty Metadata is made
     * per call unless headers are passed. listBlockedAccounts is the only streaming call: it is
     * not suspending and does nothing until the returned Flow is collected, and each collection
     * starts a new RPC. The other four suspend for exactly one response and throw StatusException
     * on any non-OK status.
     */
    override fun build(channel: io.grpc.Channel, callOptions: io.grpc.CallOptions):
        AppBlockServiceCoroutineStub = AppBlockServiceCoroutineStub(channel, callOptions)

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
    suspend fun blockAccount(request: live.bunch.app.block.v1.BlockAccountRequest, headers: io.grpc.Metadata = io.grpc.Metadata()): live.bunch.app.block.v1.BlockAccountResponse = io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      live.bunch.app.block.v1.AppBlockServiceGrpc.getBlockAccountMethod(),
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
    suspend fun unblockAccount(request: live.bunch.app.block.v1.UnblockAccountRequest, headers: io.grpc.Metadata = io.grpc.Metadata()): live.bunch.app.block.v1.UnblockAccountResponse = io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      live.bunch.app.block.v1.AppBlockServiceGrpc.getUnblockAccountMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Returns a [Flow] that, when collected, executes this RPC and emits responses from the
     * server as they arrive.  That flow finishes normally if the server closes its response with
     * [`Status.OK`][io.grpc.Status], and fails by throwing a [StatusException] otherwise.  If
     * collecting the flow downstream fails exceptionally (including via cancellation), the RPC
     * is cancelled with that exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return A flow that, when collected, emits the responses from the server.
     */
    fun listBlockedAccounts(request: live.bunch.app.block.v1.ListBlockedAccountsRequest, headers: io.grpc.Metadata = io.grpc.Metadata()): kotlinx.coroutines.flow.Flow<live.bunch.app.block.v1.ListBlockedAccountsResponse> = io.grpc.kotlin.ClientCalls.serverStreamingRpc(
      channel,
      live.bunch.app.block.v1.AppBlockServiceGrpc.getListBlockedAccountsMethod(),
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
    suspend fun unblurAccount(request: live.bunch.app.block.v1.UnblurAccountRequest, headers: io.grpc.Metadata = io.grpc.Metadata()): live.bunch.app.block.v1.UnblurAccountResponse = io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      live.bunch.app.block.v1.AppBlockServiceGrpc.getUnblurAccountMethod(),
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
    suspend fun listUnblurredAccounts(request: live.bunch.app.block.v1.ListUnblurredAccountsRequest, headers: io.grpc.Metadata = io.grpc.Metadata()): live.bunch.app.block.v1.ListUnblurredAccountsResponse = io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      live.bunch.app.block.v1.AppBlockServiceGrpc.getListUnblurredAccountsMethod(),
      request,
      callOptions,
      headers
    )
  }
}
