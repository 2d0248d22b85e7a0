package live.bunch.app.club.v1

import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls.serverStreamingRpc
import io.grpc.kotlin.ClientCalls.unaryRpc
import kotlinx.coroutines.flow.Flow

/**
 * Holder object for the coroutine client of the club service. Each method below routes to the
 * method descriptor of the same name on AppClubServiceGrpc, so a renamed or removed descriptor
 * there breaks the matching call here.
 */
public object AppClubServiceGrpcKt {
  /**
   * A stub for issuing RPCs to a (usually remote) service.
   */
  public class AppClubServiceCoroutineStub @JvmOverloads constructor(
    channel: Channel,
    callOptions: CallOptions = CallOptions.DEFAULT
  ) : AbstractCoroutineStub<AppClubServiceCoroutineStub>(channel, callOptions) {
    /**
     * AbstractCoroutineStub calls this whenever a derived stub is made, as withDeadline or
     * withInterceptors do, passing the new CallOptions. It must build a fresh stub of this same
     * type and never return this one, or changed options would be lost or would leak into stubs
     * that share the original. The stub holds no state beyond channel and callOptions, so a copy
     * costs little and stubs may be shared across coroutines.
     */
    override fun build(channel: Channel, callOptions: CallOptions): AppClubServiceCoroutineStub =
        AppClubServiceCoroutineStub(channel, callOptions)

    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * Creates a club.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need to use this.
     *
     * @return The single response from the server.
     */
    public suspend fun createClub(request: CreateClubRequest, headers: Metadata = Metadata()):
        CreateClubResponse = unaryRpc(
      channel,
      AppClubServiceGrpc.getCreateClubMethod(),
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
     * Updates club details.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need to use this.
     *
     * @return The single response from the server.
     */
    public suspend fun updateClubDetails(request: UpdateClubDetailsRequest,
        headers: Metadata = Metadata()): UpdateClubDetailsResponse = unaryRpc(
      channel,
      AppClubServiceGrpc.getUpdateClubDetailsMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Returns a [`Flow`][Flow] that, when collected, executes this RPC and emits
     * responses from the server as they arrive.  The flow terminates with
     * [`Status.OK`][io.grpc.Status] if the server completes the response stream
     * normally.  If the server terminates the stream with another status, a
     * corresponding [StatusException] is thrown.  If the
     * collecting coroutine is cancelled, the RPC is also cancelled with the corresponding
     * exception as a cause.
     *
     * Returns club details to be shown in carousel elements.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need to use this.
     *
     * @return A flow that, when collected, emits the responses from the server.
     */
    public fun listClubDetailsForCarousel(request: ListClubDetailsForCarouselRequest,
        headers: Metadata = Metadata()): Flow<ListClubDetailsForCarouselResponse> = serverStreamingRpc(
      channel,
      AppClubServiceGrpc.getListClubDetailsForCarouselMethod(),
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
     * Returns the details of a club.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need to use this.
     *
     * @return The single response from the server.
     */
    public suspend fun getClubDetails(request: GetClubDetailsRequest, headers: Metadata = Metadata()):
        GetClubDetailsResponse = unaryRpc(
      channel,
      AppClubServiceGrpc.getGetClubDetailsMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Returns a [`Flow`][Flow] that, when collected, executes this RPC and emits
     * responses from the server as they arrive.  The flow terminates with
     * [`Status.OK`][io.grpc.Status] if the server completes the response stream
     * normally.  If the server terminates the stream with another status, a
     * corresponding [StatusException] is thrown.  If the
     * collecting coroutine is cancelled, the RPC is also cancelled with the corresponding
     * exception as a cause.
     *
     * Lists the members of a club.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need to use this.
     *
     * @return A flow that, when collected, emits the responses from the server.
     */
    public fun listClubMembers(request: ListClubMembersRequest, headers: Metadata = Metadata()):
        Flow<ListClubMembersResponse> = serverStreamingRpc(
      channel,
      AppClubServiceGrpc.getListClubMembersMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Returns a [`Flow`][Flow] that, when collected, executes this RPC and emits
     * responses from the server as they arrive.  The flow terminates with
     * [`Status.OK`][io.grpc.Status] if the server completes the response stream
     * normally.  If the server terminates the stream with another status, a
     * corresponding [StatusException] is thrown.  If the
     * collecting coroutine is cancelled, the RPC is also cancelled with the corresponding
     * exception as a cause.
     *
     * Lists the active members of a club.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need to use this.
     *
     * @return A flow that, when collected, emits the responses from the server.
     */
    public fun listActiveClubMembers(request: ListActiveClubMembersRequest, headers: Metadata =
        Metadata()): Flow<ListActiveClubMembersResponse> = serverStreamingRpc(
      channel,
      AppClubServiceGrpc.getListActiveClubMembersMethod(),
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
     * Removes members from a club.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need to use this.
     *
     * @return The single response from the server.
     */
    public suspend fun removeClubMembers(request: RemoveClubMembersRequest, headers: Metadata =
        Metadata()): RemoveClubMembersResponse = unaryRpc(
      channel,
      AppClubServiceGrpc.getRemoveClubMembersMethod(),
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
     * Invites users to join a club.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need to use this.
     *
     * @return The single response from the server.
     */
    public suspend fun inviteClubMembers(request: InviteClubMembersRequest, headers: Metadata =
        Metadata()): InviteClubMembersResponse = unaryRpc(
      channel,
      AppClubServiceGrpc.getInviteClubMembersMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Returns a [`Flow`][Flow] that, when collected, executes this RPC and emits
     * responses from the server as they arrive.  The flow terminates with
     * [`Status.OK`][io.grpc.Status] if the server completes the response stream
     * normally.  If the server terminates the stream with another status, a
     * corresponding [StatusException] is thrown.  If the
     * collecting coroutine is cancelled, the RPC is also cancelled with the corresponding
     * exception as a cause.
     *
     * Lists pending invitations to a user.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need to use this.
     *
     * @return A flow that, when collected, emits the responses from the server.
     */
    public fun listPendingInvitations(request: ListPendingInvitationsRequest, headers: Metadata =
        Metadata()): Flow<ListPendingInvitationsResponse> = serverStreamingRpc(
      channel,
      AppClubServiceGrpc.getListPendingInvitationsMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Returns a [`Flow`][Flow] that, when collected, executes this RPC and emits
     * responses from the server as they arrive.  The flow terminates with
     * [`Status.OK`][io.grpc.Status] if the server completes the response stream
     * normally.  If the server terminates the stream with another status, a
     * corresponding [StatusException] is thrown.  If the
     * collecting coroutine is cancelled, the RPC is also cancelled with the corresponding
     * exception as a cause.
     *
     * Lists invitations sent to a club.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need to use this.
     *
     * @return A flow that, when collected, emits the responses from the server.
     */
    public fun listInvitationsToClub(request: ListInvitationsToClubRequest, headers: Metadata =
        Metadata()): Flow<ListInvitationsToClubResponse> = serverStreamingRpc(
      channel,
      AppClubServiceGrpc.getListInvitationsToClubMethod(),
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
     * User accepts a club invitation.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need to use this.
     *
     * @return The single response from the server.
     */
    public suspend fun acceptClubInvitation(request: AcceptClubInvitationRequest, headers: Metadata =
        Metadata()): AcceptClubInvitationResponse = unaryRpc(
      channel,
      AppClubServiceGrpc.getAcceptClubInvitationMethod(),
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
     * User rejects a club invitation.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need to use this.
     *
     * @return The single response from the server.
     */
    public suspend fun rejectClubInvitation(request: RejectClubInvitationRequest, headers: Metadata =
        Metadata()): RejectClubInvitationResponse = unaryRpc(
      channel,
      AppClubServiceGrpc.getRejectClubInvitationMethod(),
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
     * Generates an invitation token for joining a club.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need to use this.
     *
     * @return The single response from the server.
     */
    public suspend fun generateInvitationToken(request: GenerateInvitationTokenRequest, headers:
        Metadata = Metadata()): GenerateInvitationTokenResponse = unaryRpc(
      channel,
      AppClubServiceGrpc.getGenerateInvitationTokenMethod(),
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
     * Gets details about invite token.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need to use this.
     *
     * @return The single response from the server.
     */
    public suspend fun getInviteTokenDetails(request: GetInviteTokenDetailsRequest, headers:
        Metadata = Metadata()): GetInviteTokenDetailsResponse = unaryRpc(
      channel,
      AppClubServiceGrpc.getGetInviteTokenDetailsMethod(),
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
     * User joins a club with an invitation token.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need to use this.
     *
     * @return The single response from the server.
     */
    public suspend fun joinClubWithInviteToken(request: JoinClubWithInviteTokenRequest, headers:
        Metadata = Metadata()): JoinClubWithInviteTokenResponse = unaryRpc(
      channel,
      AppClubServiceGrpc.getJoinClubWithInviteTokenMethod(),
      request,
      callOptions,
      headers
    )
  }
}
