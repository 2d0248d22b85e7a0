package live.bunch.app.game.v1

import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls
import kotlinx.coroutines.flow.Flow

/**
 * Holder for the Kotlin coroutine-based client stub of AppGameCatalogueService.
 */
public object AppGameCatalogueServiceGrpcKt {
  /**
   * A stub for issuing RPCs to an AppGameCatalogueService service as suspending coroutines.
   */
  public class AppGameCatalogueServiceCoroutineStub @JvmOverloads constructor(
    channel: Channel,
    callOptions: CallOptions = CallOptions.DEFAULT
  ) : AbstractCoroutineStub<AppGameCatalogueServiceCoroutineStub>(channel, callOptions) {
    /**
     * Lets the base stub produce copies with new call options, such as deadlines, while keeping
     * the same channel.
     */
    override fun build(channel: Channel, callOptions: CallOptions): AppGameCatalogueServiceCoroutineStub =
        AppGameCatalogueServiceCoroutineStub(channel, callOptions)

    /**
     * Returns a [Flow] that, when collected, executes this RPC and emits responses from the
     * server as they arrive.
     * Emits all the responses from a server stream call.
     *
     * This is a server-streaming RPC.
     *
     * @param request The request message sent to the server.
     * @param headers Metadata to attach to the request.  Most users will not need this.
     * @return A flow that, when collected, emits the responses from the server.
     */
    public fun getCatalogue(request: GetCatalogueRequest, headers: Metadata = Metadata()):
        Flow<GetCatalogueResponse> = ClientCalls.serverStreamingRpc(
      channel,
      AppGameCatalogueServiceGrpc.getGetCatalogueMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Suspends until the single response from a server unary call arrives and returns it.
     *
     * This is a unary RPC.
     *
     * @param request The request message sent to the server.
     * @param headers Metadata to attach to the request.  Most users will not need this.
     * @return The single response from the server.
     */
    public suspend fun getGameGroups(request: GetGameGroupsRequest, headers: Metadata = Metadata()):
        GetGameGroupsResponse = ClientCalls.unaryRpc(
      channel,
      AppGameCatalogueServiceGrpc.getGetGameGroupsMethod(),
      request,
      callOptions,
      headers
    )
  }
}
