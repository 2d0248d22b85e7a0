/*
 * Builds and caches the gRPC method descriptors for three unary calls of one profile service:
 * fetching user profiles, updating a user profile and fetching recently launched games. Each
 * public getter creates its descriptor on first call and stores it in a volatile static field, so
 * every later call returns the same object. Each descriptor pairs the service name with a method
 * name and uses protobuf-lite marshallers, built from the request and response default instances,
 * to turn messages into bytes and back.
 */
package live.bunch.app.profile.v1;

import io.grpc.MethodDescriptor;

public final class AppUserProfileServiceGrpc {

  /**
   * A private constructor keeps the class from being instantiated, because all of its state and
   * methods are static.
   */
  private AppUserProfileServiceGrpc() {}

  /**
   * generateFullMethodName joins this with a method name using a slash, so GetUserProfiles becomes
   * live.bunch.app.profile.v1.AppUserProfileService/GetUserProfiles on the wire.
   */
  private static final java.lang.String SERVICE_NAME = "live.bunch.app.profile.v1.AppUserProfileService";

  /**
   * Stays null until the first call to the getter below. It is volatile so that a thread reading
   * it outside the lock sees a fully built descriptor, not a partly built one.
   */
  private static volatile io.grpc.MethodDescriptor<live.bunch.app.profile.v1.GetUserProfilesRequest,
      live.bunch.app.profile.v1.GetUserProfilesResponse> getGetUserProfilesMethod;

  public static io.grpc.MethodDescriptor<live.bunch.app.profile.v1.GetUserProfilesRequest,
      live.bunch.app.profile.v1.GetUserProfilesResponse> getGetUserProfilesMethod() {
    // A local copy lets the common path read the volatile field only once when it is already set.
    io.grpc.MethodDescriptor<live.bunch.app.profile.v1.GetUserProfilesRequest, live.bunch.app.profile.v1.GetUserProfilesResponse> getGetUserProfilesMethod;
    if ((getGetUserProfilesMethod = AppUserProfileServiceGrpc.getGetUserProfilesMethod) == null) {
      // The class-wide lock is shared by all three getters. The second null check inside it stops
      // two threads that both saw null from building two different descriptors.
      synchronized (AppUserProfileServiceGrpc.class) {
        if ((getGetUserProfilesMethod = AppUserProfileServiceGrpc.getGetUserProfilesMethod) == null) {
          // The field and the local are assigned in one statement. Other threads can only see the
          // descriptor after build() has finished.
          AppUserProfileServiceGrpc.getGetUserProfilesMethod = getGetUserProfilesMethod =
              io.grpc.MethodDescriptor.<live.bunch.app.profile.v1.GetUserProfilesRequest, live.bunch.app.profile.v1.GetUserProfilesResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetUserProfiles"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.profile.v1.GetUserProfilesRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.profile.v1.GetUserProfilesResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the local rather than the field, which avoids a second volatile read.
    return getGetUserProfilesMethod;
  }

  private static volatile io.grpc.MethodDescriptor<live.bunch.app.profile.v1.UpdateUserProfileRequest,
      live.bunch.app.profile.v1.UpdateUserProfileResponse> getUpdateUserProfileMethod;

  /**
   * Uses the same check, lock and build sequence as getGetUserProfilesMethod, with the update
   * request and response types.
   */
  public static io.grpc.MethodDescriptor<live.bunch.app.profile.v1.UpdateUserProfileRequest,
      live.bunch.app.profile.v1.UpdateUserProfileResponse> getUpdateUserProfileMethod() {
    io.grpc.MethodDescriptor<live.bunch.app.profile.v1.UpdateUserProfileRequest, live.bunch.app.profile.v1.UpdateUserProfileResponse> getUpdateUserProfileMethod;
    if ((getUpdateUserProfileMethod = AppUserProfileServiceGrpc.getUpdateUserProfileMethod) == null) {
      synchronized (AppUserProfileServiceGrpc.class) {
        if ((getUpdateUserProfileMethod = AppUserProfileServiceGrpc.getUpdateUserProfileMethod) == null) {
          AppUserProfileServiceGrpc.getUpdateUserProfileMethod = getUpdateUserProfileMethod =
              io.grpc.MethodDescriptor.<live.bunch.app.profile.v1.UpdateUserProfileRequest, live.bunch.app.profile.v1.UpdateUserProfileResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "UpdateUserProfile"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.profile.v1.UpdateUserProfileRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.profile.v1.UpdateUserProfileResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUpdateUserProfileMethod;
  }

  private static volatile io.grpc.MethodDescriptor<live.bunch.app.profile.v1.GetRecentlyLaunchedGamesRequest,
      live.bunch.app.profile.v1.GetRecentlyLaunchedGamesResponse> getGetRecentlyLaunchedGamesMethod;

  /**
   * Uses the same lazy, once-only build, keyed to the GetRecentlyLaunchedGames method name.
   */
  public static io.grpc.MethodDescriptor<live.bunch.app.profile.v1.GetRecentlyLaunchedGamesRequest,
      live.bunch.app.profile.v1.GetRecentlyLaunchedGamesResponse> getGetRecentlyLaunchedGamesMethod() {
    io.grpc.MethodDescriptor<live.bunch.app.profile.v1.GetRecentlyLaunchedGamesRequest, live.bunch.app.profile.v1.GetRecentlyLaunchedGamesResponse> getGetRecentlyLaunchedGamesMethod;
    if ((getGetRecentlyLaunchedGamesMethod = AppUserProfileServiceGrpc.getGetRecentlyLaunchedGamesMethod) == null) {
      synchronized (AppUserProfileServiceGrpc.class) {
        if ((getGetRecentlyLaunchedGamesMethod = AppUserProfileServiceGrpc.getGetRecentlyLaunchedGamesMethod) == null) {
          AppUserProfileServiceGrpc.getGetRecentlyLaunchedGamesMethod = getGetRecentlyLaunchedGamesMethod =
              io.grpc.MethodDescriptor.<live.bunch.app.profile.v1.GetRecentlyLaunchedGamesRequest, live.bunch.app.profile.v1.GetRecentlyLaunchedGamesResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetRecentlyLaunchedGames"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.profile.v1.GetRecentlyLaunchedGamesRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.profile.v1.GetRecentlyLaunchedGamesResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetRecentlyLaunchedGamesMethod;
  }

}
