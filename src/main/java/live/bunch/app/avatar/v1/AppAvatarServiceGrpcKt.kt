package live.bunch.app.avatar.v1

import io.grpc.CallOptions
import io.grpc.CallOptions.DEFAULT
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls.unaryRpc

/**
 * Holder for Kotlin coroutine-based client APIs for AppAvatarService.
 */
object AppAvatarServiceGrpcKt {
  /**
   * A stub for issuing RPCs to a(n) AppAvatarService service as suspending coroutines.
   */
  class AppAvatarServiceCoroutineStub @JvmOverloads constructor(
    channel: Channel,
    callOptions: CallOptions = DEFAULT,
  ) : AbstractCoroutineStub<AppAvatarServiceCoroutineStub>(channel, callOptions) {
    /**
     * Called by the inherited with* methods (deadline, interceptors, executor and the like) to
     * produce a modified copy of this stub. It must return a new stub of this same class built
     * from exactly the channel and call options it is given. Every RPC below reads the stub's own
     * channel and callOptions at call time, so if this returned this or reused the old values,
     * options set through a with* call would never reach those RPCs. The stub is never changed in
     * place: a configured copy affects only calls made through that copy, and the original keeps
     * its old options, so several differently configured copies can share one channel. Each RPC
     * method creates a fresh Metadata when no headers are passed, so calls do not share header
     * objects by default.
     */
    override fun build(channel: Channel, callOptions: CallOptions):
        AppAvatarServiceCoroutineStub = AppAvatarServiceCoroutineStub(channel, callOptions)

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
    suspend fun createAvatar(request: CreateAvatarRequest, headers: Metadata = Metadata()):
        CreateAvatarResponse = unaryRpc(
      channel,
      AppAvatarServiceGrpc.getCreateAvatarMethod(),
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
    suspend fun updateAvatar(request: UpdateAvatarRequest, headers: Metadata = Metadata()):
        UpdateAvatarResponse = unaryRpc(
      channel,
      AppAvatarServiceGrpc.getUpdateAvatarMethod(),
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
    suspend fun getAvatarsByAccountId(request: GetAvatarsByAccountIdRequest, headers: Metadata =
        Metadata()): GetAvatarsByAccountIdResponse = unaryRpc(
      channel,
      AppAvatarServiceGrpc.getGetAvatarsByAccountIdMethod(),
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
    suspend fun listUserAvatars(request: ListUserAvatarsRequest, headers: Metadata = Metadata()):
        ListUserAvatarsResponse = unaryRpc(
      channel,
      AppAvatarServiceGrpc.getListUserAvatarsMethod(),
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
    suspend fun uploadAvatarImage(request: UploadAvatarImageRequest, headers: Metadata =
        Metadata()): UploadAvatarImageResponse = unaryRpc(
      channel,
      AppAvatarServiceGrpc.getUploadAvatarImageMethod(),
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
    suspend fun getAvatarEditorCategories(request: GetAvatarEditorCategoriesRequest, headers:
        Metadata = Metadata()): GetAvatarEditorCategoriesResponse = unaryRpc(
      channel,
      AppAvatarServiceGrpc.getGetAvatarEditorCategoriesMethod(),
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
    suspend fun getAvatarShufflerPresets(request: GetAvatarShufflerPresetsRequest, headers:
        Metadata = Metadata()): GetAvatarShufflerPresetsResponse = unaryRpc(
      channel,
      AppAvatarServiceGrpc.getGetAvatarShufflerPresetsMethod(),
      request,
      callOptions,
      headers
    )
  }
}
