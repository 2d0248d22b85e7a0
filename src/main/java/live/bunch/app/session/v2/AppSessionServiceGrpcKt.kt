package live.bunch.app.session.v2

import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls
import kotlinx.coroutines.flow.Flow

/**
 * Holder for Kotlin coroutine-based client APIs for live.bunch.app.session.v2.AppSessionService.
 */
public object AppSessionServiceGrpcKt {
  /**
   * A stub for issuing RPCs to a(n) live.bunch.app.session.v2.AppSessionService service as suspending coroutines.
   */
  public class AppSessionServiceCoroutineStub @JvmOverloads constructor(
    channel: Channel,
    callOptions: CallOptions = CallOptions.DEFAULT,
  ) : AbstractCoroutineStub<AppSessionServiceCoroutineStub>(channel, callOptions) {
    /**
     * The base stub calls this whenever call options change, for example with a deadline, added
     * interceptors or compression, and returns the result in place of this stub. It must construct
     * this same class so that chained calls still expose the service methods, and it must keep the
     * channel and options it receives unchanged, since that copy is what carries the new settings
     * into every later RPC. The stub it is called on keeps its own options, so stubs derived from
     * it do not affect each other.
     */
    override fun build(channel: Channel, callOptions: CallOptions): AppSessionServiceCoroutineStub =
        AppSessionServiceCoroutineStub(channel, callOptions)

    /**
     * Returns a [Flow] that, when collected, executes this RPC and emits responses from the
     * server as they arrive.  That flow finishes normally if the server closes its response with
     * [`Status.OK`][io.grpc.Status], and fails by throwing a [StatusException][io.grpc.StatusException]
     * otherwise.  If collecting the flow downstream fails exceptionally (including via cancellation),
     * the RPC is cancelled with that exception as a cause.
     *
     * The [Flow] of requests is collected once each time the [Flow] of responses is collected. If
     * collection of the [Flow] of responses completes normally or exceptionally before collection of
     * `requests` completes, the collection of `requests` is cancelled.  If the collection of
     * `requests` completes exceptionally for any other reason, then the collection of the [Flow] of
     * responses completes exceptionally for the same reason and the RPC is cancelled with that reason.
     *
     * @param requests A [Flow] of request messages.
     *
     * @return A flow that, when collected, emits the responses from the server.
     */
    public fun streamSessionUpdates(requests: Flow<StreamSessionUpdatesRequest>,
        headers: Metadata = Metadata()): Flow<StreamSessionUpdatesResponse> = ClientCalls.bidiStreamingRpc(
      channel,
      AppSessionServiceGrpc.getStreamSessionUpdatesMethod(),
      requests,
      callOptions,
      headers
    )

    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException][io.grpc.StatusException] is thrown.  If this coroutine is cancelled, the RPC
     * is also cancelled with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @return The single response from the server.
     */
    public suspend fun checkClientVersion(request: CheckClientVersionRequest,
        headers: Metadata = Metadata()): CheckClientVersionResponse = ClientCalls.unaryRpc(
      channel,
      AppSessionServiceGrpc.getCheckClientVersionMethod(),
      request,
      callOptions,
      headers
    )

    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException][io.grpc.StatusException] is thrown.  If this coroutine is cancelled, the RPC
     * is also cancelled with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @return The single response from the server.
     */
    public suspend fun serviceAvailability(request: ServiceAvailabilityRequest,
        headers: Metadata = Metadata()): ServiceAvailabilityResponse = ClientCalls.unaryRpc(
      channel,
      AppSessionServiceGrpc.getServiceAvailabilityMethod(),
      request,
      callOptions,
      headers
    )
  }
}
