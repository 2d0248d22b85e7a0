package live.bunch.app.space.v1

/**
 * Holder for Kotlin coroutine-based client APIs for live.bunch.app.space.v1.AppSpaceInstanceService.
 */
object AppSpaceInstanceServiceGrpcKt {
  /**
   * A stub for issuing RPCs to a(n) live.bunch.app.space.v1.AppSpaceInstanceService service as
   * suspending coroutines.
   */
  @io.grpc.ExperimentalApi("https://github.com/grpc/grpc-kotlin/issues/54")
  class AppSpaceInstanceServiceCoroutineStub @JvmOverloads constructor(
    channel: io.grpc.Channel,
    callOptions: io.grpc.CallOptions = io.grpc.CallOptions.DEFAULT
  ) : io.grpc.kotlin.AbstractCoroutineStub<AppSpaceInstanceServiceCoroutineStub>(channel,
      callOptions) {
    /**
     * Called by the inherited with* methods (deadline, interceptors, executor and so on) to make a
     * new stub with changed options. The new stub shares this channel, and this stub keeps its own
     * options. Anything added to the constructor must also be passed on here, or copies made
     * through withDeadlineAfter and the like will quietly lose it.
     */
    override fun build(channel: io.grpc.Channel, callOptions: io.grpc.CallOptions):
        AppSpaceInstanceServiceCoroutineStub = AppSpaceInstanceServiceCoroutineStub(channel,
        callOptions)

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
    suspend 
    /**
     * Every RPC in this stub is unary and sends this stub's callOptions unchanged, so a deadline
     * applies to each call separately rather than to a run of calls. The default headers argument
     * creates a new Metadata on every call, so headers never carry over from one call to the next.
     * Callers who pass their own Metadata should not change it while the call is running.
     */
    fun startHomeSpaceInstance(request: StartHomeSpaceInstanceRequest, headers: io.grpc.Metadata =
        io.grpc.Metadata()): StartHomeSpaceInstanceResponse = io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      AppSpaceInstanceServiceGrpc.getStartHomeSpaceInstanceMethod(),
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
    suspend 
    /**
     * The method descriptor has to match the request and response types named here. If the service
     * definition changes the message types and this file is not regenerated, the mismatch shows up
     * as a marshalling failure at call time, not as a compile error.
     */
    fun getSpaceInstanceDetails(request: GetSpaceInstanceDetailsRequest,
        headers: io.grpc.Metadata = io.grpc.Metadata()): GetSpaceInstanceDetailsResponse =
        io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      AppSpaceInstanceServiceGrpc.getGetSpaceInstanceDetailsMethod(),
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
    suspend 
    /**
     * Cancelling the calling coroutine also cancels the call on the channel. The server may still
     * have started the restore, so callers should not take a cancelled call to mean nothing
     * happened on the server.
     */
    fun restoreSpaceInstance(request: RestoreSpaceInstanceRequest, headers: io.grpc.Metadata =
        io.grpc.Metadata()): RestoreSpaceInstanceResponse = io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      AppSpaceInstanceServiceGrpc.getRestoreSpaceInstanceMethod(),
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
    suspend 
    /**
     * A non-OK status reaches the caller as a StatusException thrown from this suspend point. A
     * caller that wants to treat a particular status as success has to catch that exception and
     * check its status.
     */
    fun leaveSpaceInstance(request: LeaveSpaceInstanceRequest, headers: io.grpc.Metadata =
        io.grpc.Metadata()): LeaveSpaceInstanceResponse = io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      AppSpaceInstanceServiceGrpc.getLeaveSpaceInstanceMethod(),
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
    suspend 
    /**
     * Same unary pattern as the other join variants. Only the request type and descriptor choose
     * which join runs, so mixing up the descriptor getter would send the request to the wrong
     * server method.
     */
    fun joinSpaceInstanceByInstanceId(request: JoinSpaceInstanceByInstanceIdRequest,
        headers: io.grpc.Metadata = io.grpc.Metadata()): JoinSpaceInstanceByInstanceIdResponse =
        io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      AppSpaceInstanceServiceGrpc.getJoinSpaceInstanceByInstanceIdMethod(),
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
    suspend 
    /**
     * The code in the request is sent exactly as the caller built it. This stub does no checking
     * or trimming of its own before the call.
     */
    fun joinSpaceInstanceByCode(request: JoinSpaceInstanceByCodeRequest, headers: io.grpc.Metadata =
        io.grpc.Metadata()): JoinSpaceInstanceByCodeResponse = io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      AppSpaceInstanceServiceGrpc.getJoinSpaceInstanceByCodeMethod(),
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
    suspend 
    /**
     * Suspends until the server sends its single response or the call fails. No retry happens in
     * this stub, so any retry behaviour has to come from the channel configuration or from the
     * caller.
     */
    fun joinSpaceInstanceBySpaceId(request: JoinSpaceInstanceBySpaceIdRequest,
        headers: io.grpc.Metadata = io.grpc.Metadata()): JoinSpaceInstanceBySpaceIdResponse =
        io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      AppSpaceInstanceServiceGrpc.getJoinSpaceInstanceBySpaceIdMethod(),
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
    suspend 
    /**
     * Uses the same callOptions as its sibling calls. Give a deadline through withDeadlineAfter on
     * a stub copy rather than by changing shared options.
     */
    fun joinSpaceInstanceByClubId(request: JoinSpaceInstanceByClubIdRequest,
        headers: io.grpc.Metadata = io.grpc.Metadata()): JoinSpaceInstanceByClubIdResponse =
        io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      AppSpaceInstanceServiceGrpc.getJoinSpaceInstanceByClubIdMethod(),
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
    suspend 
    /**
     * Runs under the same options as every other call on this stub. If a token refresh needs a
     * shorter deadline than the joins, make it from a stub copy with its own deadline.
     */
    fun refreshRTCToken(request: RefreshRTCTokenRequest, headers: io.grpc.Metadata =
        io.grpc.Metadata()): RefreshRTCTokenResponse = io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      AppSpaceInstanceServiceGrpc.getRefreshRTCTokenMethod(),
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
    suspend 
    /**
     * Unary like the other joins. A failure comes back as a StatusException and is never returned
     * as an empty response.
     */
    fun joinSpaceInstanceByPartyId(request: JoinSpaceInstanceByPartyIdRequest,
        headers: io.grpc.Metadata = io.grpc.Metadata()): JoinSpaceInstanceByPartyIdResponse =
        io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      AppSpaceInstanceServiceGrpc.getJoinSpaceInstanceByPartyIdMethod(),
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
    suspend 
    /**
     * One request produces one response. If the call fails after the server has already acted on
     * it, retrying from the caller may send the invite a second time.
     */
    fun inviteToSpaceInstance(request: InviteToSpaceInstanceRequest, headers: io.grpc.Metadata =
        io.grpc.Metadata()): InviteToSpaceInstanceResponse = io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      AppSpaceInstanceServiceGrpc.getInviteToSpaceInstanceMethod(),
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
    suspend 
    /**
     * Headers given here are added for this call only. The stub itself holds no per-call state, so
     * one instance can be shared across coroutines.
     */
    fun kickIndividualFromHomeSpace(request: KickIndividualFromHomeSpaceRequest,
        headers: io.grpc.Metadata = io.grpc.Metadata()): KickIndividualFromHomeSpaceResponse =
        io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      AppSpaceInstanceServiceGrpc.getKickIndividualFromHomeSpaceMethod(),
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
    suspend 
    /**
     * Suspends until the call completes. Cancelling the caller cancels the call, but that does not
     * undo work the server has already done.
     */
    fun kickAllFromHomeSpace(request: KickAllFromHomeSpaceRequest, headers: io.grpc.Metadata =
        io.grpc.Metadata()): KickAllFromHomeSpaceResponse = io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      AppSpaceInstanceServiceGrpc.getKickAllFromHomeSpaceMethod(),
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
    suspend 
    /**
     * Takes its descriptor from AppSpaceInstanceServiceGrpc, like every method here. The stub adds
     * no behaviour beyond forwarding the call to ClientCalls.unaryRpc.
     */
    fun startBreakOutParty(request: StartBreakOutPartyRequest, headers: io.grpc.Metadata =
        io.grpc.Metadata()): StartBreakOutPartyResponse = io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      AppSpaceInstanceServiceGrpc.getStartBreakOutPartyMethod(),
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
    suspend 
    /**
     * Last method of the stub. Any new RPC added to the service has to follow this same shape,
     * with the channel, the descriptor getter, the request, this stub's callOptions and the
     * headers.
     */
    fun endHomeParty(request: EndHomePartyRequest, headers: io.grpc.Metadata = io.grpc.Metadata()):
        EndHomePartyResponse = io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      AppSpaceInstanceServiceGrpc.getEndHomePartyMethod(),
      request,
      callOptions,
      headers
    )
  }
}
