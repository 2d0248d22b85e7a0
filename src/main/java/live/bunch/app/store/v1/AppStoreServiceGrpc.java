/*
 * Holds the gRPC call descriptions for six unary methods of the service
 * live.bunch.app.store.v1.AppStoreService. Each public accessor builds its MethodDescriptor on
 * first use, stores it in a matching volatile static field, and returns that same object
 * afterwards. All six accessors lock on the class object, so first calls to different methods
 * briefly wait on one another but never build a descriptor twice. Each descriptor pairs a request
 * type with a response type and encodes both with protobuf-lite marshallers.
 */
package live.bunch.app.store.v1;

/**
 * The class is final and its constructor is private, so it only holds static descriptor caches and
 * keeps no per-instance state.
 */
public final class AppStoreServiceGrpc {

  /**
   * Blocks instantiation, since every member is static.
   */
  private AppStoreServiceGrpc() {}

  /**
   * Caches the GetStoreCatalog descriptor and stays null until the first accessor call. It is
   * volatile so that a thread seeing a non-null reference also sees the fully built descriptor,
   * which the unlocked first check relies on.
   */
  private static volatile io.grpc.MethodDescriptor<live.bunch.app.store.v1.GetStoreCatalogRequest,
      live.bunch.app.store.v1.GetStoreCatalogResponse> getGetStoreCatalogMethod;

  /**
   * Returns the one shared GetStoreCatalog descriptor, creating it on the first call with
   * double-checked locking.
   */
  public static io.grpc.MethodDescriptor<live.bunch.app.store.v1.GetStoreCatalogRequest,
      live.bunch.app.store.v1.GetStoreCatalogResponse> getGetStoreCatalogMethod() {
    // This local shadows the field, so the volatile field is read once on the fast path and the
    // method returns exactly the value it checked.
    io.grpc.MethodDescriptor<live.bunch.app.store.v1.GetStoreCatalogRequest, live.bunch.app.store.v1.GetStoreCatalogResponse> getGetStoreCatalogMethod;
    // Fast path: once the cache is set, no lock is taken.
    if ((getGetStoreCatalogMethod = AppStoreServiceGrpc.getGetStoreCatalogMethod) == null) {
      // The class-wide lock is shared with the other five accessors.
      synchronized (AppStoreServiceGrpc.class) {
        // Checks again under the lock because another thread may have built the descriptor after
        // the first check; without this, a second, distinct descriptor could overwrite the first.
        if ((getGetStoreCatalogMethod = AppStoreServiceGrpc.getGetStoreCatalogMethod) == null) {
          // The chained assignment publishes the descriptor to the field and keeps it in the local
          // for the return. The full name joins service and method with a slash, giving
          // live.bunch.app.store.v1.AppStoreService/GetStoreCatalog. Each marshaller uses its
          // type's default instance as the prototype when parsing bytes into messages.
          AppStoreServiceGrpc.getGetStoreCatalogMethod = getGetStoreCatalogMethod =
              io.grpc.MethodDescriptor.<live.bunch.app.store.v1.GetStoreCatalogRequest, live.bunch.app.store.v1.GetStoreCatalogResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.store.v1.AppStoreService", "GetStoreCatalog"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.store.v1.GetStoreCatalogRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.store.v1.GetStoreCatalogResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Never null here: it is either the cached value or the one just built.
    return getGetStoreCatalogMethod;
  }

  /**
   * Same kind of cache, for GetAvatarEditorStore, written once under the class lock.
   */
  private static volatile io.grpc.MethodDescriptor<live.bunch.app.store.v1.GetAvatarEditorStoreRequest,
      live.bunch.app.store.v1.GetAvatarEditorStoreResponse> getGetAvatarEditorStoreMethod;

  /**
   * Lazily creates and returns the shared GetAvatarEditorStore descriptor.
   */
  public static io.grpc.MethodDescriptor<live.bunch.app.store.v1.GetAvatarEditorStoreRequest,
      live.bunch.app.store.v1.GetAvatarEditorStoreResponse> getGetAvatarEditorStoreMethod() {
    io.grpc.MethodDescriptor<live.bunch.app.store.v1.GetAvatarEditorStoreRequest, live.bunch.app.store.v1.GetAvatarEditorStoreResponse> getGetAvatarEditorStoreMethod;
    // The unlocked read succeeds on every call after the first.
    if ((getGetAvatarEditorStoreMethod = AppStoreServiceGrpc.getGetAvatarEditorStoreMethod) == null) {
      synchronized (AppStoreServiceGrpc.class) {
        // This second check makes a racing thread reuse the winner's descriptor instead of
        // building its own.
        if ((getGetAvatarEditorStoreMethod = AppStoreServiceGrpc.getGetAvatarEditorStoreMethod) == null) {
          // The method part of the name must match the server's registration exactly, or calls
          // will not route to the handler.
          AppStoreServiceGrpc.getGetAvatarEditorStoreMethod = getGetAvatarEditorStoreMethod =
              io.grpc.MethodDescriptor.<live.bunch.app.store.v1.GetAvatarEditorStoreRequest, live.bunch.app.store.v1.GetAvatarEditorStoreResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.store.v1.AppStoreService", "GetAvatarEditorStore"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.store.v1.GetAvatarEditorStoreRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.store.v1.GetAvatarEditorStoreResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the cached or freshly built descriptor.
    return getGetAvatarEditorStoreMethod;
  }

  /**
   * Cache for ListItemsOwnedByAccount, null until first requested.
   */
  private static volatile io.grpc.MethodDescriptor<live.bunch.app.store.v1.ListItemsOwnedByAccountRequest,
      live.bunch.app.store.v1.ListItemsOwnedByAccountResponse> getListItemsOwnedByAccountMethod;

  /**
   * Returns the ListItemsOwnedByAccount descriptor, building it once.
   */
  public static io.grpc.MethodDescriptor<live.bunch.app.store.v1.ListItemsOwnedByAccountRequest,
      live.bunch.app.store.v1.ListItemsOwnedByAccountResponse> getListItemsOwnedByAccountMethod() {
    io.grpc.MethodDescriptor<live.bunch.app.store.v1.ListItemsOwnedByAccountRequest, live.bunch.app.store.v1.ListItemsOwnedByAccountResponse> getListItemsOwnedByAccountMethod;
    // Once the cache is filled, this is the only read of the field.
    if ((getListItemsOwnedByAccountMethod = AppStoreServiceGrpc.getListItemsOwnedByAccountMethod) == null) {
      synchronized (AppStoreServiceGrpc.class) {
        // Rechecks after taking the lock so that two threads racing here produce one descriptor.
        if ((getListItemsOwnedByAccountMethod = AppStoreServiceGrpc.getListItemsOwnedByAccountMethod) == null) {
          // UNARY means each call carries exactly one request message and one response message.
          AppStoreServiceGrpc.getListItemsOwnedByAccountMethod = getListItemsOwnedByAccountMethod =
              io.grpc.MethodDescriptor.<live.bunch.app.store.v1.ListItemsOwnedByAccountRequest, live.bunch.app.store.v1.ListItemsOwnedByAccountResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.store.v1.AppStoreService", "ListItemsOwnedByAccount"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.store.v1.ListItemsOwnedByAccountRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.store.v1.ListItemsOwnedByAccountResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Always the single descriptor now held in the field.
    return getListItemsOwnedByAccountMethod;
  }

  /**
   * Cache for ValidatePurchaseReceipt, published through the volatile write below.
   */
  private static volatile io.grpc.MethodDescriptor<live.bunch.app.store.v1.ValidatePurchaseReceiptRequest,
      live.bunch.app.store.v1.ValidatePurchaseReceiptResponse> getValidatePurchaseReceiptMethod;

  /**
   * Returns the ValidatePurchaseReceipt descriptor, built on first call.
   */
  public static io.grpc.MethodDescriptor<live.bunch.app.store.v1.ValidatePurchaseReceiptRequest,
      live.bunch.app.store.v1.ValidatePurchaseReceiptResponse> getValidatePurchaseReceiptMethod() {
    io.grpc.MethodDescriptor<live.bunch.app.store.v1.ValidatePurchaseReceiptRequest, live.bunch.app.store.v1.ValidatePurchaseReceiptResponse> getValidatePurchaseReceiptMethod;
    if ((getValidatePurchaseReceiptMethod = AppStoreServiceGrpc.getValidatePurchaseReceiptMethod) == null) {
      synchronized (AppStoreServiceGrpc.class) {
        // Inside the lock, a non-null value means another thread finished first.
        if ((getValidatePurchaseReceiptMethod = AppStoreServiceGrpc.getValidatePurchaseReceiptMethod) == null) {
          // setSampledToLocalTracing(true) marks calls to this method as eligible for local trace
          // sampling, as it does for the other five methods.
          AppStoreServiceGrpc.getValidatePurchaseReceiptMethod = getValidatePurchaseReceiptMethod =
              io.grpc.MethodDescriptor.<live.bunch.app.store.v1.ValidatePurchaseReceiptRequest, live.bunch.app.store.v1.ValidatePurchaseReceiptResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.store.v1.AppStoreService", "ValidatePurchaseReceipt"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.store.v1.ValidatePurchaseReceiptRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.store.v1.ValidatePurchaseReceiptResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the same instance to every caller.
    return getValidatePurchaseReceiptMethod;
  }

  /**
   * Cache for GetAccountBalance, set at most once.
   */
  private static volatile io.grpc.MethodDescriptor<live.bunch.app.store.v1.GetAccountBalanceRequest,
      live.bunch.app.store.v1.GetAccountBalanceResponse> getGetAccountBalanceMethod;

  /**
   * Returns the GetAccountBalance descriptor, creating it lazily.
   */
  public static io.grpc.MethodDescriptor<live.bunch.app.store.v1.GetAccountBalanceRequest,
      live.bunch.app.store.v1.GetAccountBalanceResponse> getGetAccountBalanceMethod() {
    io.grpc.MethodDescriptor<live.bunch.app.store.v1.GetAccountBalanceRequest, live.bunch.app.store.v1.GetAccountBalanceResponse> getGetAccountBalanceMethod;
    if ((getGetAccountBalanceMethod = AppStoreServiceGrpc.getGetAccountBalanceMethod) == null) {
      synchronized (AppStoreServiceGrpc.class) {
        // The second check guards against replacing a descriptor that another thread has already
        // published.
        if ((getGetAccountBalanceMethod = AppStoreServiceGrpc.getGetAccountBalanceMethod) == null) {
          // The request and response marshallers come from the two message types' default
          // instances, and both must be non-null when this runs.
          AppStoreServiceGrpc.getGetAccountBalanceMethod = getGetAccountBalanceMethod =
              io.grpc.MethodDescriptor.<live.bunch.app.store.v1.GetAccountBalanceRequest, live.bunch.app.store.v1.GetAccountBalanceResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.store.v1.AppStoreService", "GetAccountBalance"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.store.v1.GetAccountBalanceRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.store.v1.GetAccountBalanceResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the cached descriptor.
    return getGetAccountBalanceMethod;
  }

  /**
   * Cache for PurchaseItem, the last of the six descriptor fields.
   */
  private static volatile io.grpc.MethodDescriptor<live.bunch.app.store.v1.PurchaseItemRequest,
      live.bunch.app.store.v1.PurchaseItemResponse> getPurchaseItemMethod;

  /**
   * Returns the PurchaseItem descriptor, building it on first use.
   */
  public static io.grpc.MethodDescriptor<live.bunch.app.store.v1.PurchaseItemRequest,
      live.bunch.app.store.v1.PurchaseItemResponse> getPurchaseItemMethod() {
    io.grpc.MethodDescriptor<live.bunch.app.store.v1.PurchaseItemRequest, live.bunch.app.store.v1.PurchaseItemResponse> getPurchaseItemMethod;
    if ((getPurchaseItemMethod = AppStoreServiceGrpc.getPurchaseItemMethod) == null) {
      synchronized (AppStoreServiceGrpc.class) {
        // Rechecks under the shared class lock before building.
        if ((getPurchaseItemMethod = AppStoreServiceGrpc.getPurchaseItemMethod) == null) {
          // Builds the PurchaseItem descriptor under the same service name as the others, so all
          // six resolve to one service on the server.
          AppStoreServiceGrpc.getPurchaseItemMethod = getPurchaseItemMethod =
              io.grpc.MethodDescriptor.<live.bunch.app.store.v1.PurchaseItemRequest, live.bunch.app.store.v1.PurchaseItemResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.store.v1.AppStoreService", "PurchaseItem"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.store.v1.PurchaseItemRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.store.v1.PurchaseItemResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the cached or newly built PurchaseItem descriptor.
    return getPurchaseItemMethod;
  }
}
