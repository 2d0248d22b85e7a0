package live.bunch.app.friend.v1

import io.grpc.CallOptions
import io.grpc.CallOptions.DEFAULT
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls.serverStreamingRpc
import io.grpc.kotlin.ClientCalls.unaryRpc
import kotlinx.coroutines.flow.Flow

/**
 * Holds the coroutine stub for AppFriendService. Each RPC takes its method descriptor from
 * AppFriendServiceGrpc, which fixes the service and method name and the message marshallers used
 * on the wire. The Kotlin method name and request type here must stay paired with the matching
 * getXxxMethod descriptor, or calls are sent to the wrong endpoint. listFriends is
 * server-streaming and is not a suspend function: the RPC starts only when the returned flow is
 * collected, and collecting the flow again starts a new RPC. Every other method is unary.
 * Cancelling the collecting or suspended coroutine cancels the RPC in both cases.
 */
object AppFriendServiceGrpcKt {
  public class AppFriendServiceCoroutineStub @JvmOverloads constructor(
    channel: Channel,
    callOptions: CallOptions = DEFAULT
  ) : AbstractCoroutineStub<AppFriendServiceCoroutineStub>(channel, callOptions) {
    /**
     * Called by the inherited with-style helpers on the stub, such as withDeadline or
     * withInterceptors, to produce a new stub with adjusted call options. The stub itself is never
     * mutated. Every method here reads channel and callOptions from the instance it is called on,
     * so a copy made this way changes only calls made through that copy. Returning a different
     * type or dropping the options here would make those helpers lose the settings they were asked
     * to apply.
     */
    override fun build(channel: Channel, callOptions: CallOptions): AppFriendServiceCoroutineStub =
        AppFriendServiceCoroutineStub(channel, callOptions)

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
    public suspend fun sendFriendRequest(request: SendFriendRequestRequest, headers: Metadata =
        Metadata()): SendFriendRequestResponse = unaryRpc(
      channel,
      AppFriendServiceGrpc.getSendFriendRequestMethod(),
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
    public suspend fun dismissFriendRequest(request: DismissFriendRequestRequest, headers: Metadata =
        Metadata()): DismissFriendRequestResponse = unaryRpc(
      channel,
      AppFriendServiceGrpc.getDismissFriendRequestMethod(),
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
    public suspend fun listPendingFriendRequests(request: ListPendingFriendRequestsRequest,
        headers: Metadata = Metadata()): ListPendingFriendRequestsResponse = unaryRpc(
      channel,
      AppFriendServiceGrpc.getListPendingFriendRequestsMethod(),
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
    public suspend fun acceptFriendRequest(request: AcceptFriendRequestRequest, headers: Metadata =
        Metadata()): AcceptFriendRequestResponse = unaryRpc(
      channel,
      AppFriendServiceGrpc.getAcceptFriendRequestMethod(),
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
    public suspend fun removeFriend(request: RemoveFriendRequest, headers: Metadata =
        Metadata()): RemoveFriendResponse = unaryRpc(
      channel,
      AppFriendServiceGrpc.getRemoveFriendMethod(),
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
    public suspend
        /**
         * Like the other unary calls, this goes through the channel and call options of this stub
         * instance. The default headers expression is evaluated on every call, so each request
         * gets its own empty Metadata unless the caller passes one. Passing the same Metadata
         * object to several concurrent calls shares that object between them.
         */
        fun rejectFriendSuggestion(request: RejectFriendSuggestionRequest, headers: Metadata =
        Metadata()): RejectFriendSuggestionResponse = unaryRpc(
      channel,
      AppFriendServiceGrpc.getRejectFriendSuggestionMethod(),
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
    public fun listFriends(request: ListFriendsRequest, headers: Metadata = Metadata()):
        Flow<ListFriendsResponse> = serverStreamingRpc(
      channel,
      AppFriendServiceGrpc.getListFriendsMethod(),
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
    public suspend fun listSuggestedFriends(request: ListSuggestedFriendsRequest, headers: Metadata =
        Metadata()): ListSuggestedFriendsResponse = unaryRpc(
      channel,
      AppFriendServiceGrpc.getListSuggestedFriendsMethod(),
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
    public suspend fun getNonFriendDetails(request: GetNonFriendDetailsRequest, headers: Metadata =
        Metadata()): GetNonFriendDetailsResponse = unaryRpc(
      channel,
      AppFriendServiceGrpc.getGetNonFriendDetailsMethod(),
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
    public suspend fun listFriendProspects(request: ListFriendProspectsRequest, headers: Metadata =
        Metadata()): ListFriendProspectsResponse = unaryRpc(
      channel,
      AppFriendServiceGrpc.getListFriendProspectsMethod(),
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
    public suspend fun inviteFriendProspects(request: InviteFriendProspectsRequest, headers: Metadata
        = Metadata()): InviteFriendProspectsResponse = unaryRpc(
      channel,
      AppFriendServiceGrpc.getInviteFriendProspectsMethod(),
      request,
      callOptions,
      headers
    )
  }
}
