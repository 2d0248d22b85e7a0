/*
 * Supplies the gRPC method descriptors for two unary calls of the reward service, one that lists
 * rewards and one that claims a reward. Each getter builds its descriptor lazily and caches it in
 * a volatile static field, using double-checked locking on the class monitor, so every caller
 * shares one descriptor per method. Each descriptor pairs the full service and method name with
 * lite protobuf marshallers built from the request and response default instances.
 */
package live.bunch.app.reward.v1;

import io.grpc.MethodDescriptor;

public final class AppRewardServiceGrpc {

  /**
   * Private so the class is never instantiated; only its static getters are used.
   */
  private AppRewardServiceGrpc() {}

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<live.bunch.app.reward.v1.ListRewardsRequest,
      live.bunch.app.reward.v1.ListRewardsResponse> getListRewardsMethod;

  public static io.grpc.MethodDescriptor<live.bunch.app.reward.v1.ListRewardsRequest,
      live.bunch.app.reward.v1.ListRewardsResponse> getListRewardsMethod() {
    // Reading the volatile field into a local means the common path, where the descriptor already
    // exists, reads the field only once.
    io.grpc.MethodDescriptor<live.bunch.app.reward.v1.ListRewardsRequest, live.bunch.app.reward.v1.ListRewardsResponse> getListRewardsMethod;
    // An unsynchronized first check lets later calls return the cached descriptor without taking
    // the lock.
    if ((getListRewardsMethod = AppRewardServiceGrpc.getListRewardsMethod) == null) {
      synchronized (AppRewardServiceGrpc.class) {
        // Checked again under the lock because another thread may have built the descriptor after
        // the first check, and building it twice would give callers different instances.
        if ((getListRewardsMethod = AppRewardServiceGrpc.getListRewardsMethod) == null) {
          // Setting both the field and the local lets the return use the new descriptor without
          // reading the volatile field again.
          AppRewardServiceGrpc.getListRewardsMethod = getListRewardsMethod =
              io.grpc.MethodDescriptor.<live.bunch.app.reward.v1.ListRewardsRequest, live.bunch.app.reward.v1.ListRewardsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.reward.v1.AppRewardService", "ListRewards"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.reward.v1.ListRewardsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.reward.v1.ListRewardsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getListRewardsMethod;
  }

  private static volatile io.grpc.MethodDescriptor<live.bunch.app.reward.v1.ClaimRewardRequest,
      live.bunch.app.reward.v1.ClaimRewardResponse> getClaimRewardMethod;

  public static io.grpc.MethodDescriptor<live.bunch.app.reward.v1.ClaimRewardRequest,
      live.bunch.app.reward.v1.ClaimRewardResponse> getClaimRewardMethod() {
    io.grpc.MethodDescriptor<live.bunch.app.reward.v1.ClaimRewardRequest, live.bunch.app.reward.v1.ClaimRewardResponse> getClaimRewardMethod;
    // Same double-checked lookup as the list getter, differing only in the method name and message
    // types.
    if ((getClaimRewardMethod = AppRewardServiceGrpc.getClaimRewardMethod) == null) {
      synchronized (AppRewardServiceGrpc.class) {
        if ((getClaimRewardMethod = AppRewardServiceGrpc.getClaimRewardMethod) == null) {
          AppRewardServiceGrpc.getClaimRewardMethod = getClaimRewardMethod =
              io.grpc.MethodDescriptor.<live.bunch.app.reward.v1.ClaimRewardRequest, live.bunch.app.reward.v1.ClaimRewardResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.reward.v1.AppRewardService", "ClaimReward"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.reward.v1.ClaimRewardRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.reward.v1.ClaimRewardResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getClaimRewardMethod;
  }

}
