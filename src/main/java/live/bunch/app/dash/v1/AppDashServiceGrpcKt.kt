/*
 * Provides a suspending client for AppDashService's two unary calls, which prompt the dash
 * assistant and end its session. Each call passes four things to unaryRpc: the stub's channel, its
 * call options, the method descriptor from AppDashServiceGrpc and the request. unaryRpc suspends
 * until the single response arrives, or throws on a non-OK status. Options such as deadlines are
 * applied by deriving a new stub, never by changing this one.
 */
package live.bunch.app.dash.v1

import io.grpc.CallOptions
import io.grpc.CallOptions.DEFAULT
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls.unaryRpc
import io.grpc.kotlin.StubFor

/**
 * Holder for the Kotlin coroutine-based client API of AppDashService.
 */
object AppDashServiceGrpcKt {
  /**
   * A stub for issuing RPCs to an AppDashService service as suspending coroutines.
   */
  @StubFor(AppDashServiceGrpc::class)
  public class AppDashServiceCoroutineStub @JvmOverloads constructor(
    channel: Channel,
    callOptions: CallOptions = DEFAULT,
  ) : AbstractCoroutineStub<AppDashServiceCoroutineStub>(channel, callOptions) {
    /**
     * AbstractCoroutineStub calls this whenever a with* method, such as withDeadlineAfter, changes
     * the options. It must return a new stub of this exact type on the same channel, otherwise the
     * derived stub would lose the AppDashService calls.
     */
    override fun build(channel: Channel, callOptions: CallOptions): AppDashServiceCoroutineStub =
        AppDashServiceCoroutineStub(channel, callOptions)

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
    public suspend fun promptDashAssistant(request: PromptDashAssistantRequest, headers: Metadata = Metadata()): PromptDashAssistantResponse =
        unaryRpc(
          channel,
          AppDashServiceGrpc.getPromptDashAssistantMethod(),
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
    public suspend fun endDashAssistantSession(request: EndDashAssistantSessionRequest, headers: Metadata = Metadata()): EndDashAssistantSessionResponse =
        unaryRpc(
          channel,
          AppDashServiceGrpc.getEndDashAssistantSessionMethod(),
          request,
          callOptions,
          headers
        )
  }
}
