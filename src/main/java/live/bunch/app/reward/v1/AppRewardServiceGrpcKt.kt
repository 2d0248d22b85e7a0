package live.bunch.app.reward.v1

/**
 * Holder for Kotlin coroutine-based client APIs for live.bunch.app.reward.v1.AppRewardService.
 */
object AppRewardServiceGrpcKt {
  /**
   * Configured copies come only from the with-methods, and this stub stays unchanged. Default
   * options carry no deadline, so listRewards and claimReward can wait indefinitely unless one is
   * added. A non-OK status throws StatusException.
   */
  @io.grpc.stub.annotations.GrpcGenerated
  public class AppRewardServiceCoroutineStub @JvmOverloads constructor(
    channel: io.grpc.Channel,
    callOptions: io.grpc.CallOptions = io.grpc.CallOptions.DEFAULT,
  ) : io.grpc.kotlin.AbstractCoroutineStub<AppRewardServiceCoroutineStub>(channel, callOptions) {
    /**
     * Each with-method of the base class calls this. Returning another type or ignoring the
     * arguments breaks those copies.
     */
    override fun build(channel: io.grpc.Channel, callOptions: io.grpc.CallOptions): AppRewardServiceCoroutineStub =
        AppRewardServiceCoroutineStub(channel, callOptions)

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
    suspend fun listRewards(request: ListRewardsRequest, headers: io.grpc.Metadata = io.grpc.Metadata()): ListRewardsResponse = io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      AppRewardServiceGrpc.getListRewardsMethod(),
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
    suspend fun claimReward(request: ClaimRewardRequest, headers: io.grpc.Metadata = io.grpc.Metadata()): ClaimRewardResponse = io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      AppRewardServiceGrpc.getClaimRewardMethod(),
      request,
      callOptions,
      headers
    )
  }
}
