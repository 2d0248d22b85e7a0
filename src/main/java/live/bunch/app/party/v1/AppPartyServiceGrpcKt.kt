package live.bunch.app.party.v1

import io.grpc.CallOptions
import io.grpc.kotlin.ClientCalls.unaryRpc

/**
 * Holds the Kotlin coroutine-based client stub for [AppPartyService].
 */
object AppPartyServiceGrpcKt {
  /**
   * A stub for issuing RPCs to a(n) live.bunch.app.party.v1.AppPartyService service as suspending coroutines.
   */
  public class AppPartyServiceCoroutineStub @JvmOverloads constructor(
    channel: io.grpc.Channel,
    callOptions: io.grpc.CallOptions = CallOptions.DEFAULT,
  ) : io.grpc.kotlin.AbstractCoroutineStub<AppPartyServiceCoroutineStub>(channel, callOptions) {
    /**
     * The base stub calls this whenever a derived copy is needed, as when a caller applies a
     * deadline, executor or other call option through the inherited "with" methods. It must return
     * a new stub of this same class built from exactly the channel and options passed in. Every
     * RPC method below reads its channel and callOptions from the instance it is called on, so a
     * stub made this way carries the changed options into all of them, while the original stub
     * keeps its old options. For example, a stub derived with a five-second deadline applies that
     * deadline to getPartyDetails and listPartyInvitations alike, and the stub it came from still
     * has none. Returning this instance, or a stub built from different arguments, would make such
     * option changes silently have no effect or leak into other callers. Each method also creates
     * a fresh, empty Metadata for its headers when none is given, so per-call headers never carry
     * over between calls. Any header meant for all calls must be passed on every call.
     */
    override fun build(channel: io.grpc.Channel, callOptions: io.grpc.CallOptions): AppPartyServiceCoroutineStub =
        AppPartyServiceCoroutineStub(channel, callOptions)

    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a corresponding
     * [io.grpc.StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    public suspend fun getPartyDetails(request: GetPartyDetailsRequest, headers: io.grpc.Metadata = io.grpc.Metadata()): GetPartyDetailsResponse = unaryRpc(
      channel,
      AppPartyServiceGrpc.getGetPartyDetailsMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a corresponding
     * [io.grpc.StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    public suspend fun leaveParty(request: LeavePartyRequest, headers: io.grpc.Metadata = io.grpc.Metadata()): LeavePartyResponse = unaryRpc(
      channel,
      AppPartyServiceGrpc.getLeavePartyMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a corresponding
     * [io.grpc.StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    public suspend fun generateGameLink(request: GenerateGameLinkRequest, headers: io.grpc.Metadata = io.grpc.Metadata()): GenerateGameLinkResponse = unaryRpc(
      channel,
      AppPartyServiceGrpc.getGenerateGameLinkMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a corresponding
     * [io.grpc.StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    public suspend fun updateMyParty(request: UpdateMyPartyRequest, headers: io.grpc.Metadata = io.grpc.Metadata()): UpdateMyPartyResponse = unaryRpc(
      channel,
      AppPartyServiceGrpc.getUpdateMyPartyMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a corresponding
     * [io.grpc.StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    public suspend fun generateAuthenticatedGameSessionLink(request: GenerateAuthenticatedGameSessionLinkRequest, headers: io.grpc.Metadata = io.grpc.Metadata()): GenerateAuthenticatedGameSessionLinkResponse = unaryRpc(
      channel,
      AppPartyServiceGrpc.getGenerateAuthenticatedGameSessionLinkMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a corresponding
     * [io.grpc.StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    public suspend fun knockParty(request: KnockPartyRequest, headers: io.grpc.Metadata = io.grpc.Metadata()): KnockPartyResponse = unaryRpc(
      channel,
      AppPartyServiceGrpc.getKnockPartyMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a corresponding
     * [io.grpc.StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    public suspend fun knockPartyByCode(request: KnockPartyByCodeRequest, headers: io.grpc.Metadata = io.grpc.Metadata()): KnockPartyByCodeResponse = unaryRpc(
      channel,
      AppPartyServiceGrpc.getKnockPartyByCodeMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a corresponding
     * [io.grpc.StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    public suspend fun acceptKnock(request: AcceptKnockRequest, headers: io.grpc.Metadata = io.grpc.Metadata()): AcceptKnockResponse = unaryRpc(
      channel,
      AppPartyServiceGrpc.getAcceptKnockMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a corresponding
     * [io.grpc.StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    public suspend fun inviteToParty(request: InviteToPartyRequest, headers: io.grpc.Metadata = io.grpc.Metadata()): InviteToPartyResponse = unaryRpc(
      channel,
      AppPartyServiceGrpc.getInviteToPartyMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a corresponding
     * [io.grpc.StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    public suspend fun listPartyInvitations(request: ListPartyInvitationsRequest, headers: io.grpc.Metadata = io.grpc.Metadata()): ListPartyInvitationsResponse = unaryRpc(
      channel,
      AppPartyServiceGrpc.getListPartyInvitationsMethod(),
      request,
      callOptions,
      headers
    )
  }
}
