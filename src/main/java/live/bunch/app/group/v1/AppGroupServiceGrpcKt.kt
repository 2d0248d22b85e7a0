package live.bunch.app.group.v1

import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls
import kotlinx.coroutines.flow.Flow

/**
 * Holder for Kotlin coroutine-based client APIs for live.bunch.app.group.v1.AppGroupService.
 */
object AppGroupServiceGrpcKt {

  /**
   * A stub for issuing RPCs to a(n) live.bunch.app.group.v1.AppGroupService service as suspending coroutines.
   */
  class AppGroupServiceCoroutineStub @JvmOverloads constructor(
    channel: Channel,
    callOptions: CallOptions = CallOptions.DEFAULT
  ) : AbstractCoroutineStub<AppGroupServiceCoroutineStub>(channel, callOptions) {
    override fun build(channel: Channel, callOptions: CallOptions): AppGroupServiceCoroutineStub = AppGroupServiceCoroutineStub(channel, callOptions)

    /**
     * Returns a [Flow] that, when collected, executes this RPC and emits responses from the
     * server as they arrive.  That flow finishes normally if the server closes its response with
     * [`Status.OK`][Status], and fails by throwing a [StatusException] otherwise.  If
     * collecting the flow downstream fails exceptionally (including via cancellation), the RPC
     * is cancelled with that exception as a cause.
     *
     * @param request The request to issue to the server.
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return A flow that, when collected, emits the responses from the server.
     */
    fun listGroupDetailsByClubId(request: ListGroupDetailsByClubIdRequest, headers: Metadata = Metadata()): Flow<ListGroupDetailsByClubIdResponse> = ClientCalls.serverStreamingRpc(
      channel,
      AppGroupServiceGrpc.getListGroupDetailsByClubIdMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Returns a [Flow] that, when collected, executes this RPC and emits responses from the
     * server as they arrive.  That flow finishes normally if the server closes its response with
     * [`Status.OK`][Status], and fails by throwing a [StatusException] otherwise.  If
     * collecting the flow downstream fails exceptionally (including via cancellation), the RPC
     * is cancelled with that exception as a cause.
     *
     * @param request The request to issue to the server.
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return A flow that, when collected, emits the responses from the server.
     */
    fun listGroupMembers(request: ListGroupMembersRequest, headers: Metadata = Metadata()): Flow<ListGroupMembersResponse> = ClientCalls.serverStreamingRpc(
      channel,
      AppGroupServiceGrpc.getListGroupMembersMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][Status].  If the RPC completes with another status, a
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
    suspend fun createGroup(request: CreateGroupRequest, headers: Metadata = Metadata()): CreateGroupResponse = ClientCalls.unaryRpc(
      channel,
      AppGroupServiceGrpc.getCreateGroupMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][Status].  If the RPC completes with another status, a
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
    suspend fun updateGroup(request: UpdateGroupRequest, headers: Metadata = Metadata()): UpdateGroupResponse = ClientCalls.unaryRpc(
      channel,
      AppGroupServiceGrpc.getUpdateGroupMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][Status].  If the RPC completes with another status, a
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
    suspend fun addFriendsToGroup(request: AddFriendsToGroupRequest, headers: Metadata = Metadata()): AddFriendsToGroupResponse = ClientCalls.unaryRpc(
      channel,
      AppGroupServiceGrpc.getAddFriendsToGroupMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][Status].  If the RPC completes with another status, a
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
    suspend fun leaveGroup(request: LeaveGroupRequest, headers: Metadata = Metadata()): LeaveGroupResponse = ClientCalls.unaryRpc(
      channel,
      AppGroupServiceGrpc.getLeaveGroupMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][Status].  If the RPC completes with another status, a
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
    suspend fun kickGroupMembers(request: KickGroupMembersRequest, headers: Metadata = Metadata()): KickGroupMembersResponse = ClientCalls.unaryRpc(
      channel,
      AppGroupServiceGrpc.getKickGroupMembersMethod(),
      request,
      callOptions,
      headers
    )
  }
}
