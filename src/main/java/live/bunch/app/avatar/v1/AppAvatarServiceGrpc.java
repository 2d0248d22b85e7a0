/*
 * Holds the gRPC method descriptors for the avatar service's seven RPCs, each with a static
 * volatile field and a public getter that builds the descriptor on first use. Every getter uses
 * the same double-checked locking on the class object, so each descriptor is built at most once
 * and then shared by all callers. Each descriptor is unary, named by joining SERVICE_NAME with the
 * RPC name, and moves messages through protobuf-lite marshallers made from the message types'
 * default instances.
 */
package live.bunch.app.avatar.v1;

/**
 * 
 *  Service for working with avatars.
 * 
 */
public final class AppAvatarServiceGrpc {

  /**
   * The class has only static members, so a private constructor stops anyone from creating
   * instances.
   */
  private AppAvatarServiceGrpc() {}

  /**
   * generateFullMethodName joins this with an RPC name using a slash, giving for example
   * "live.bunch.app.avatar.v1.AppAvatarService/CreateAvatar". That full name is what a client and
   * a server must agree on, so a change to this string changes every RPC path.
   */
  private static final java.lang.String SERVICE_NAME = "live.bunch.app.avatar.v1.AppAvatarService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<live.bunch.app.avatar.v1.CreateAvatarRequest,
      live.bunch.app.avatar.v1.CreateAvatarResponse> getCreateAvatarMethod;

  /**
   * Returns the shared CreateAvatar descriptor and builds it on the first call. Later calls return
   * the same object without taking a lock.
   */
  public static io.grpc.MethodDescriptor<live.bunch.app.avatar.v1.CreateAvatarRequest,
      live.bunch.app.avatar.v1.CreateAvatarResponse> getCreateAvatarMethod() {
    // A local copy means the volatile field is read once on the fast path, and the method returns
    // a value that a concurrent writer cannot change under it.
    io.grpc.MethodDescriptor<live.bunch.app.avatar.v1.CreateAvatarRequest, live.bunch.app.avatar.v1.CreateAvatarResponse> getCreateAvatarMethod;
    // This first check happens without a lock. Once the descriptor exists, every call ends here
    // after a single volatile read.
    if ((getCreateAvatarMethod = AppAvatarServiceGrpc.getCreateAvatarMethod) == null) {
      // All seven getters lock the same class monitor, so first-time builds of different
      // descriptors wait for one another. This only matters until every descriptor has been built.
      synchronized (AppAvatarServiceGrpc.class) {
        // The check runs again inside the lock because another thread may have built and published
        // the descriptor while this one waited. Without it, two different descriptor objects could
        // be handed out.
        if ((getCreateAvatarMethod = AppAvatarServiceGrpc.getCreateAvatarMethod) == null) {
          // The descriptor is fully built before it is written to the volatile field, so other
          // threads never see a partly built one. UNARY means one request message and one response
          // message per call. The marshallers use the default instances to serialize and parse the
          // request and response types with the lite runtime.
          AppAvatarServiceGrpc.getCreateAvatarMethod = getCreateAvatarMethod =
              io.grpc.MethodDescriptor.<live.bunch.app.avatar.v1.CreateAvatarRequest, live.bunch.app.avatar.v1.CreateAvatarResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "CreateAvatar"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.avatar.v1.CreateAvatarRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.avatar.v1.CreateAvatarResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the local copy instead of reading the field again, which saves a second volatile
    // read.
    return getCreateAvatarMethod;
  }

  /**
   * The field stays null until getUpdateAvatarMethod is first called. It is volatile so that the
   * double-checked locking publishes the descriptor correctly to other threads.
   */
  private static volatile io.grpc.MethodDescriptor<live.bunch.app.avatar.v1.UpdateAvatarRequest,
      live.bunch.app.avatar.v1.UpdateAvatarResponse> getUpdateAvatarMethod;

  /**
   * Works the same way as the CreateAvatar getter and builds the unary descriptor for the full
   * name ".../AppAvatarService/UpdateAvatar".
   */
  public static io.grpc.MethodDescriptor<live.bunch.app.avatar.v1.UpdateAvatarRequest,
      live.bunch.app.avatar.v1.UpdateAvatarResponse> getUpdateAvatarMethod() {
    io.grpc.MethodDescriptor<live.bunch.app.avatar.v1.UpdateAvatarRequest, live.bunch.app.avatar.v1.UpdateAvatarResponse> getUpdateAvatarMethod;
    // This is the lock-free fast path, taken once the descriptor exists.
    if ((getUpdateAvatarMethod = AppAvatarServiceGrpc.getUpdateAvatarMethod) == null) {
      synchronized (AppAvatarServiceGrpc.class) {
        // The check is repeated under the lock so that only the first thread to get here builds
        // the descriptor.
        if ((getUpdateAvatarMethod = AppAvatarServiceGrpc.getUpdateAvatarMethod) == null) {
          AppAvatarServiceGrpc.getUpdateAvatarMethod = getUpdateAvatarMethod =
              io.grpc.MethodDescriptor.<live.bunch.app.avatar.v1.UpdateAvatarRequest, live.bunch.app.avatar.v1.UpdateAvatarResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "UpdateAvatar"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.avatar.v1.UpdateAvatarRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.avatar.v1.UpdateAvatarResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUpdateAvatarMethod;
  }

  /**
   * The field stays null until its getter first runs.
   */
  private static volatile io.grpc.MethodDescriptor<live.bunch.app.avatar.v1.GetAvatarsByAccountIdRequest,
      live.bunch.app.avatar.v1.GetAvatarsByAccountIdResponse> getGetAvatarsByAccountIdMethod;

  /**
   * Builds the GetAvatarsByAccountId descriptor on demand and uses the same two null checks around
   * a lock on the class.
   */
  public static io.grpc.MethodDescriptor<live.bunch.app.avatar.v1.GetAvatarsByAccountIdRequest,
      live.bunch.app.avatar.v1.GetAvatarsByAccountIdResponse> getGetAvatarsByAccountIdMethod() {
    io.grpc.MethodDescriptor<live.bunch.app.avatar.v1.GetAvatarsByAccountIdRequest, live.bunch.app.avatar.v1.GetAvatarsByAccountIdResponse> getGetAvatarsByAccountIdMethod;
    if ((getGetAvatarsByAccountIdMethod = AppAvatarServiceGrpc.getGetAvatarsByAccountIdMethod) == null) {
      synchronized (AppAvatarServiceGrpc.class) {
        // If a thread that was blocked finds the field already set here, it returns that
        // descriptor and builds nothing.
        if ((getGetAvatarsByAccountIdMethod = AppAvatarServiceGrpc.getGetAvatarsByAccountIdMethod) == null) {
          AppAvatarServiceGrpc.getGetAvatarsByAccountIdMethod = getGetAvatarsByAccountIdMethod =
              io.grpc.MethodDescriptor.<live.bunch.app.avatar.v1.GetAvatarsByAccountIdRequest, live.bunch.app.avatar.v1.GetAvatarsByAccountIdResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetAvatarsByAccountId"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.avatar.v1.GetAvatarsByAccountIdRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.avatar.v1.GetAvatarsByAccountIdResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetAvatarsByAccountIdMethod;
  }

  /**
   * The field stays null until getListUserAvatarsMethod first runs.
   */
  private static volatile io.grpc.MethodDescriptor<live.bunch.app.avatar.v1.ListUserAvatarsRequest,
      live.bunch.app.avatar.v1.ListUserAvatarsResponse> getListUserAvatarsMethod;

  /**
   * Returns the unary ListUserAvatars descriptor, which is created the first time it is asked for.
   */
  public static io.grpc.MethodDescriptor<live.bunch.app.avatar.v1.ListUserAvatarsRequest,
      live.bunch.app.avatar.v1.ListUserAvatarsResponse> getListUserAvatarsMethod() {
    io.grpc.MethodDescriptor<live.bunch.app.avatar.v1.ListUserAvatarsRequest, live.bunch.app.avatar.v1.ListUserAvatarsResponse> getListUserAvatarsMethod;
    if ((getListUserAvatarsMethod = AppAvatarServiceGrpc.getListUserAvatarsMethod) == null) {
      synchronized (AppAvatarServiceGrpc.class) {
        // Without this re-check, two threads racing past the first check could each build and
        // publish their own descriptor.
        if ((getListUserAvatarsMethod = AppAvatarServiceGrpc.getListUserAvatarsMethod) == null) {
          AppAvatarServiceGrpc.getListUserAvatarsMethod = getListUserAvatarsMethod =
              io.grpc.MethodDescriptor.<live.bunch.app.avatar.v1.ListUserAvatarsRequest, live.bunch.app.avatar.v1.ListUserAvatarsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ListUserAvatars"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.avatar.v1.ListUserAvatarsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.avatar.v1.ListUserAvatarsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getListUserAvatarsMethod;
  }

  /**
   * The field stays null until its getter first runs.
   */
  private static volatile io.grpc.MethodDescriptor<live.bunch.app.avatar.v1.UploadAvatarImageRequest,
      live.bunch.app.avatar.v1.UploadAvatarImageResponse> getUploadAvatarImageMethod;

  /**
   * Builds the UploadAvatarImage descriptor. It is still unary, so the request travels as one
   * message rather than as a stream.
   */
  public static io.grpc.MethodDescriptor<live.bunch.app.avatar.v1.UploadAvatarImageRequest,
      live.bunch.app.avatar.v1.UploadAvatarImageResponse> getUploadAvatarImageMethod() {
    io.grpc.MethodDescriptor<live.bunch.app.avatar.v1.UploadAvatarImageRequest, live.bunch.app.avatar.v1.UploadAvatarImageResponse> getUploadAvatarImageMethod;
    if ((getUploadAvatarImageMethod = AppAvatarServiceGrpc.getUploadAvatarImageMethod) == null) {
      synchronized (AppAvatarServiceGrpc.class) {
        // Because of this second check under the lock, only one thread builds the descriptor.
        if ((getUploadAvatarImageMethod = AppAvatarServiceGrpc.getUploadAvatarImageMethod) == null) {
          AppAvatarServiceGrpc.getUploadAvatarImageMethod = getUploadAvatarImageMethod =
              io.grpc.MethodDescriptor.<live.bunch.app.avatar.v1.UploadAvatarImageRequest, live.bunch.app.avatar.v1.UploadAvatarImageResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "UploadAvatarImage"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.avatar.v1.UploadAvatarImageRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.avatar.v1.UploadAvatarImageResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUploadAvatarImageMethod;
  }

  /**
   * The field stays null until its getter first runs.
   */
  private static volatile io.grpc.MethodDescriptor<live.bunch.app.avatar.v1.GetAvatarEditorCategoriesRequest,
      live.bunch.app.avatar.v1.GetAvatarEditorCategoriesResponse> getGetAvatarEditorCategoriesMethod;

  /**
   * Returns the GetAvatarEditorCategories descriptor. Its request type has no fields, so the
   * request marshaller writes an empty message.
   */
  public static io.grpc.MethodDescriptor<live.bunch.app.avatar.v1.GetAvatarEditorCategoriesRequest,
      live.bunch.app.avatar.v1.GetAvatarEditorCategoriesResponse> getGetAvatarEditorCategoriesMethod() {
    io.grpc.MethodDescriptor<live.bunch.app.avatar.v1.GetAvatarEditorCategoriesRequest, live.bunch.app.avatar.v1.GetAvatarEditorCategoriesResponse> getGetAvatarEditorCategoriesMethod;
    if ((getGetAvatarEditorCategoriesMethod = AppAvatarServiceGrpc.getGetAvatarEditorCategoriesMethod) == null) {
      synchronized (AppAvatarServiceGrpc.class) {
        // This is the same re-check under the shared class lock as in the other getters.
        if ((getGetAvatarEditorCategoriesMethod = AppAvatarServiceGrpc.getGetAvatarEditorCategoriesMethod) == null) {
          AppAvatarServiceGrpc.getGetAvatarEditorCategoriesMethod = getGetAvatarEditorCategoriesMethod =
              io.grpc.MethodDescriptor.<live.bunch.app.avatar.v1.GetAvatarEditorCategoriesRequest, live.bunch.app.avatar.v1.GetAvatarEditorCategoriesResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetAvatarEditorCategories"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.avatar.v1.GetAvatarEditorCategoriesRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.avatar.v1.GetAvatarEditorCategoriesResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetAvatarEditorCategoriesMethod;
  }

  /**
   * The field stays null until getGetAvatarShufflerPresetsMethod first runs.
   */
  private static volatile io.grpc.MethodDescriptor<live.bunch.app.avatar.v1.GetAvatarShufflerPresetsRequest,
      live.bunch.app.avatar.v1.GetAvatarShufflerPresetsResponse> getGetAvatarShufflerPresetsMethod;

  /**
   * Builds the seventh and last descriptor, GetAvatarShufflerPresets, with the same lazy pattern
   * and marshaller setup.
   */
  public static io.grpc.MethodDescriptor<live.bunch.app.avatar.v1.GetAvatarShufflerPresetsRequest,
      live.bunch.app.avatar.v1.GetAvatarShufflerPresetsResponse> getGetAvatarShufflerPresetsMethod() {
    io.grpc.MethodDescriptor<live.bunch.app.avatar.v1.GetAvatarShufflerPresetsRequest, live.bunch.app.avatar.v1.GetAvatarShufflerPresetsResponse> getGetAvatarShufflerPresetsMethod;
    if ((getGetAvatarShufflerPresetsMethod = AppAvatarServiceGrpc.getGetAvatarShufflerPresetsMethod) == null) {
      synchronized (AppAvatarServiceGrpc.class) {
        // The re-check inside the lock makes sure the descriptor is published only once.
        if ((getGetAvatarShufflerPresetsMethod = AppAvatarServiceGrpc.getGetAvatarShufflerPresetsMethod) == null) {
          AppAvatarServiceGrpc.getGetAvatarShufflerPresetsMethod = getGetAvatarShufflerPresetsMethod =
              io.grpc.MethodDescriptor.<live.bunch.app.avatar.v1.GetAvatarShufflerPresetsRequest, live.bunch.app.avatar.v1.GetAvatarShufflerPresetsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetAvatarShufflerPresets"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.avatar.v1.GetAvatarShufflerPresetsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.avatar.v1.GetAvatarShufflerPresetsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the descriptor this thread built or read, which is never null at this point because
    // both checks have run.
    return getGetAvatarShufflerPresetsMethod;
  }

}
