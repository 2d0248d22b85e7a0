package live.bunch.app.store.v1

/**
 * Holder for Kotlin coroutine-based client APIs for live.bunch.app.store.v1.AppStoreService.
 */
object AppStoreServiceGrpcKt {
  /**
   * A stub for issuing RPCs to a(n) live.bunch.app.store.v1.AppStoreService service as suspending coroutines.
   */
  class AppStoreServiceCoroutineStub @JvmOverloads constructor(
    channel: io.grpc.Channel,
    callOptions: io.grpc.CallOptions = io.grpc.CallOptions.DEFAULT
  ) : io.grpc.kotlin.AbstractCoroutineStub<AppStoreServiceCoroutineStub>(channel, callOptions) {
    /**
     * The library calls this whenever a variant of the stub is derived, such as with a deadline or
     * extra call options, so it must return this same type built from the given channel and
     * options or the derived stub would lose its RPC methods. Every call made through the returned
     * stub then reuses those options, while this stub keeps its own unchanged.
     */
    override fun build(channel: io.grpc.Channel, callOptions: io.grpc.CallOptions): AppStoreServiceCoroutineStub = AppStoreServiceCoroutineStub(channel, callOptions)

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
    suspend fun getStoreCatalog(request: live.bunch.app.store.v1.GetStoreCatalogRequest, headers: io.grpc.Metadata = io.grpc.Metadata()): live.bunch.app.store.v1.GetStoreCatalogResponse = io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      AppStoreServiceGrpc.getGetStoreCatalogMethod(),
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
    suspend fun getAvatarEditorStore(request: live.bunch.app.store.v1.GetAvatarEditorStoreRequest, headers: io.grpc.Metadata = io.grpc.Metadata()): live.bunch.app.store.v1.GetAvatarEditorStoreResponse = io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      AppStoreServiceGrpc.getGetAvatarEditorStoreMethod(),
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
    suspend fun listItemsOwnedByAccount(request: live.bunch.app.store.v1.ListItemsOwnedByAccountRequest, headers: io.grpc.Metadata = io.grpc.Metadata()): live.bunch.app.store.v1.ListItemsOwnedByAccountResponse = io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      AppStoreServiceGrpc.getListItemsOwnedByAccountMethod(),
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
    suspend fun validatePurchaseReceipt(request: live.bunch.app.store.v1.ValidatePurchaseReceiptRequest, headers: io.grpc.Metadata = io.grpc.Metadata()): live.bunch.app.store.v1.ValidatePurchaseReceiptResponse = io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      AppStoreServiceGrpc.getValidatePurchaseReceiptMethod(),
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
    suspend fun getAccountBalance(request: live.bunch.app.store.v1.GetAccountBalanceRequest, headers: io.grpc.Metadata = io.grpc.Metadata()): live.bunch.app.store.v1.GetAccountBalanceResponse = io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      AppStoreServiceGrpc.getGetAccountBalanceMethod(),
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
    suspend fun purchaseItem(request: live.bunch.app.store.v1.PurchaseItemRequest, headers: io.grpc.Metadata = io.grpc.Metadata()): live.bunch.app.store.v1.PurchaseItemResponse = io.grpc.kotlin.ClientCalls.unaryRpc(
      channel,
      AppStoreServiceGrpc.getPurchaseItemMethod(),
      request,
      callOptions,
      headers
    )
  }
}
