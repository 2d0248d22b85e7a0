/*
 * Builds and caches the gRPC method descriptors for the five calls of the service
 * "live.bunch.app.block.v1.AppBlockService", which clients and servers use to name each call and
 * turn its messages into bytes. Each descriptor is built once, on the first call to its getter,
 * and every later call returns that same object. Four calls are unary; ListBlockedAccounts is
 * server-streaming. Messages are serialized with protobuf-lite marshallers made from each message
 * type's default instance. The getters share one lock, the class object, while building.
 */
package live.bunch.app.block.v1;

/**
 * Holds only static members.
 */
public final class AppBlockServiceGrpc {

  /**
   * The private constructor keeps the class from being instantiated.
   */
  private AppBlockServiceGrpc() {}

  /**
   * Null until getBlockAccountMethod() first runs. Being volatile, a thread that reads it non-null
   * also sees the fully built descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<BlockAccountRequest,
      BlockAccountResponse> getBlockAccountMethod;

  /**
   * Uses double-checked locking: a lock-free read on the fast path, then a second read under the
   * lock so that at most one descriptor is ever stored.
   */
  public static io.grpc.MethodDescriptor<BlockAccountRequest,
      BlockAccountResponse> getBlockAccountMethod() {
    // This local copy lets the fast path read the volatile field just once.
    io.grpc.MethodDescriptor<BlockAccountRequest, BlockAccountResponse> getBlockAccountMethod;
    // Once the field is set, the call returns here without taking the lock.
    if ((getBlockAccountMethod = AppBlockServiceGrpc.getBlockAccountMethod) == null) {
      // All five getters lock on this same class object, so two threads building different
      // descriptors at the same moment still wait for each other.
      synchronized (AppBlockServiceGrpc.class) {
        // The second read is needed because another thread may have stored the descriptor while
        // this one waited for the lock.
        if ((getBlockAccountMethod = AppBlockServiceGrpc.getBlockAccountMethod) == null) {
          // The chained assignment sets both the shared field and the local.
          // generateFullMethodName joins the service and method with a slash, giving
          // "live.bunch.app.block.v1.AppBlockService/BlockAccount".
          AppBlockServiceGrpc.getBlockAccountMethod = getBlockAccountMethod =
              io.grpc.MethodDescriptor.<BlockAccountRequest, BlockAccountResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.block.v1.AppBlockService", "BlockAccount"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  BlockAccountRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  BlockAccountResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // After the first call, this is the same instance every time.
    return getBlockAccountMethod;
  }

  /**
   * Cache for the UnblockAccount descriptor, filled by the getter below.
   */
  private static volatile io.grpc.MethodDescriptor<UnblockAccountRequest,
      UnblockAccountResponse> getUnblockAccountMethod;

  /**
   * Uses the same double-checked pattern as getBlockAccountMethod(), here for UnblockAccount.
   */
  public static io.grpc.MethodDescriptor<UnblockAccountRequest,
      UnblockAccountResponse> getUnblockAccountMethod() {
    io.grpc.MethodDescriptor<UnblockAccountRequest, UnblockAccountResponse> getUnblockAccountMethod;
    if ((getUnblockAccountMethod = AppBlockServiceGrpc.getUnblockAccountMethod) == null) {
      synchronized (AppBlockServiceGrpc.class) {
        if ((getUnblockAccountMethod = AppBlockServiceGrpc.getUnblockAccountMethod) == null) {
          // Declared UNARY, so each UnblockAccountRequest gets one UnblockAccountResponse.
          AppBlockServiceGrpc.getUnblockAccountMethod = getUnblockAccountMethod =
              io.grpc.MethodDescriptor.<UnblockAccountRequest, UnblockAccountResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.block.v1.AppBlockService", "UnblockAccount"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  UnblockAccountRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  UnblockAccountResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUnblockAccountMethod;
  }

  /**
   * Cache for the ListBlockedAccounts descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<ListBlockedAccountsRequest,
      ListBlockedAccountsResponse> getListBlockedAccountsMethod;

  /**
   * Builds or returns the descriptor for the one streaming call.
   */
  public static io.grpc.MethodDescriptor<ListBlockedAccountsRequest,
      ListBlockedAccountsResponse> getListBlockedAccountsMethod() {
    io.grpc.MethodDescriptor<ListBlockedAccountsRequest, ListBlockedAccountsResponse> getListBlockedAccountsMethod;
    if ((getListBlockedAccountsMethod = AppBlockServiceGrpc.getListBlockedAccountsMethod) == null) {
      synchronized (AppBlockServiceGrpc.class) {
        if ((getListBlockedAccountsMethod = AppBlockServiceGrpc.getListBlockedAccountsMethod) == null) {
          // SERVER_STREAMING means that one ListBlockedAccountsRequest may be answered by any
          // number of ListBlockedAccountsResponse messages, each carrying its own list of block
          // relations.
          AppBlockServiceGrpc.getListBlockedAccountsMethod = getListBlockedAccountsMethod =
              io.grpc.MethodDescriptor.<ListBlockedAccountsRequest, ListBlockedAccountsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.block.v1.AppBlockService", "ListBlockedAccounts"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ListBlockedAccountsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ListBlockedAccountsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getListBlockedAccountsMethod;
  }

  /**
   * Cache for the UnblurAccount descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<UnblurAccountRequest,
      UnblurAccountResponse> getUnblurAccountMethod;

  /**
   * Uses the same lazy, locked build as the other getters, here for UnblurAccount.
   */
  public static io.grpc.MethodDescriptor<UnblurAccountRequest,
      UnblurAccountResponse> getUnblurAccountMethod() {
    io.grpc.MethodDescriptor<UnblurAccountRequest, UnblurAccountResponse> getUnblurAccountMethod;
    if ((getUnblurAccountMethod = AppBlockServiceGrpc.getUnblurAccountMethod) == null) {
      synchronized (AppBlockServiceGrpc.class) {
        if ((getUnblurAccountMethod = AppBlockServiceGrpc.getUnblurAccountMethod) == null) {
          AppBlockServiceGrpc.getUnblurAccountMethod = getUnblurAccountMethod =
              io.grpc.MethodDescriptor.<UnblurAccountRequest, UnblurAccountResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.block.v1.AppBlockService", "UnblurAccount"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  UnblurAccountRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  UnblurAccountResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUnblurAccountMethod;
  }

  /**
   * Cache for the ListUnblurredAccounts descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<ListUnblurredAccountsRequest,
      ListUnblurredAccountsResponse> getListUnblurredAccountsMethod;

  /**
   * Follows the same pattern as the other getters.
   */
  public static io.grpc.MethodDescriptor<ListUnblurredAccountsRequest,
      ListUnblurredAccountsResponse> getListUnblurredAccountsMethod() {
    io.grpc.MethodDescriptor<ListUnblurredAccountsRequest, ListUnblurredAccountsResponse> getListUnblurredAccountsMethod;
    if ((getListUnblurredAccountsMethod = AppBlockServiceGrpc.getListUnblurredAccountsMethod) == null) {
      synchronized (AppBlockServiceGrpc.class) {
        if ((getListUnblurredAccountsMethod = AppBlockServiceGrpc.getListUnblurredAccountsMethod) == null) {
          // Unlike ListBlockedAccounts, this call is UNARY: one request holding a repeated list of
          // account IDs receives exactly one ListUnblurredAccountsResponse.
          AppBlockServiceGrpc.getListUnblurredAccountsMethod = getListUnblurredAccountsMethod =
              io.grpc.MethodDescriptor.<ListUnblurredAccountsRequest, ListUnblurredAccountsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.block.v1.AppBlockService", "ListUnblurredAccounts"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ListUnblurredAccountsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ListUnblurredAccountsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the cached descriptor, or the one just built.
    return getListUnblurredAccountsMethod;
  }

}
