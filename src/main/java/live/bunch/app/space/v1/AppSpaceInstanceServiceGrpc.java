/*
 * Holds one lazily built gRPC MethodDescriptor for each remote call of the
 * AppSpaceInstanceService, each returned by a static getter that client stubs or server bindings
 * can use to address that call. Every getter follows the same path: it reads its volatile static
 * field, and if the field is null it takes the class-wide lock, checks again, builds a unary
 * descriptor with the service-qualified method name and protobuf-lite marshallers, and then stores
 * it in the field. After that first build, each getter returns the same descriptor object without
 * locking. The fields are the only shared state, and no call order is needed because any getter
 * may be called first.
 */
package live.bunch.app.space.v1;

/**
 * Method descriptors of the AppSpaceInstanceService gRPC service.
 */
public final class AppSpaceInstanceServiceGrpc {

  /**
   * Private and empty so the class cannot be instantiated; every member is static and is reached
   * through the class name.
   */
  private AppSpaceInstanceServiceGrpc() {}

  // Method descriptors, built lazily on first use.
  private static volatile io.grpc.MethodDescriptor<live.bunch.app.space.v1.StartHomeSpaceInstanceRequest,
      live.bunch.app.space.v1.StartHomeSpaceInstanceResponse> getStartHomeSpaceInstanceMethod;

  /**
   * Returns the StartHomeSpaceInstance descriptor and builds it on the first call. Later calls
   * from any thread return the identical object, so callers may compare it by reference or use it
   * as a map key.
   */
  public static io.grpc.MethodDescriptor<live.bunch.app.space.v1.StartHomeSpaceInstanceRequest,
      live.bunch.app.space.v1.StartHomeSpaceInstanceResponse> getStartHomeSpaceInstanceMethod() {
    // This local has the same name as the static field and hides it, which is why the field is
    // always written with the class-name prefix below. Reading the volatile field once into the
    // local keeps the common path to a single volatile read.
    io.grpc.MethodDescriptor<live.bunch.app.space.v1.StartHomeSpaceInstanceRequest, live.bunch.app.space.v1.StartHomeSpaceInstanceResponse> getStartHomeSpaceInstanceMethod;
    // First check, without the lock: once the field is set, callers skip the synchronized block
    // and go straight to the return.
    if ((getStartHomeSpaceInstanceMethod = AppSpaceInstanceServiceGrpc.getStartHomeSpaceInstanceMethod) == null) {
      // The lock is the class object, which every getter in this class also uses, so first-time
      // builds of different descriptors wait for each other, but only until each field has been
      // filled.
      synchronized (AppSpaceInstanceServiceGrpc.class) {
        // Second check, under the lock: another thread may have built and stored the descriptor
        // between the first check and getting the lock. Without this re-read, two descriptor
        // objects could be created and the later one would overwrite the earlier.
        if ((getStartHomeSpaceInstanceMethod = AppSpaceInstanceServiceGrpc.getStartHomeSpaceInstanceMethod) == null) {
          // Assignment runs right to left, so the built descriptor goes into the local and the
          // volatile field in one statement. The volatile write makes the finished object visible:
          // a thread that later reads a non-null field without the lock also sees every setting
          // made by the builder. The full name joins service and method with a slash, giving
          // live.bunch.app.space.v1.AppSpaceInstanceService/StartHomeSpaceInstance. UNARY means
          // one request message and one response message per call.
          AppSpaceInstanceServiceGrpc.getStartHomeSpaceInstanceMethod = getStartHomeSpaceInstanceMethod = 
              io.grpc.MethodDescriptor.<live.bunch.app.space.v1.StartHomeSpaceInstanceRequest, live.bunch.app.space.v1.StartHomeSpaceInstanceResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.space.v1.AppSpaceInstanceService", "StartHomeSpaceInstance"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.space.v1.StartHomeSpaceInstanceRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.space.v1.StartHomeSpaceInstanceResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the local rather than reading the field again, so the value handed back is the one
    // checked or built during this call.
    return getStartHomeSpaceInstanceMethod;
  }

  /**
   * Starts null and is written only inside the locked block of its getter. Volatile lets the
   * unlocked first check see a fully built descriptor rather than a partly initialized one.
   */
  private static volatile io.grpc.MethodDescriptor<live.bunch.app.space.v1.GetSpaceInstanceDetailsRequest,
      live.bunch.app.space.v1.GetSpaceInstanceDetailsResponse> getGetSpaceInstanceDetailsMethod;

  /**
   * The same lazy pattern, for GetSpaceInstanceDetails. The descriptor's type parameters tie it to
   * the GetSpaceInstanceDetails request and response messages, so passing another message type
   * fails at compile time.
   */
  public static io.grpc.MethodDescriptor<live.bunch.app.space.v1.GetSpaceInstanceDetailsRequest,
      live.bunch.app.space.v1.GetSpaceInstanceDetailsResponse> getGetSpaceInstanceDetailsMethod() {
    io.grpc.MethodDescriptor<live.bunch.app.space.v1.GetSpaceInstanceDetailsRequest, live.bunch.app.space.v1.GetSpaceInstanceDetailsResponse> getGetSpaceInstanceDetailsMethod;
    // A non-null value here means the descriptor already exists, perhaps built by another thread,
    // and it is returned without locking.
    if ((getGetSpaceInstanceDetailsMethod = AppSpaceInstanceServiceGrpc.getGetSpaceInstanceDetailsMethod) == null) {
      synchronized (AppSpaceInstanceServiceGrpc.class) {
        if ((getGetSpaceInstanceDetailsMethod = AppSpaceInstanceServiceGrpc.getGetSpaceInstanceDetailsMethod) == null) {
          // Full name is live.bunch.app.space.v1.AppSpaceInstanceService/GetSpaceInstanceDetails.
          // If the server registered the method under a different name or service, calls would end
          // with the UNIMPLEMENTED status instead of reaching a handler.
          AppSpaceInstanceServiceGrpc.getGetSpaceInstanceDetailsMethod = getGetSpaceInstanceDetailsMethod = 
              io.grpc.MethodDescriptor.<live.bunch.app.space.v1.GetSpaceInstanceDetailsRequest, live.bunch.app.space.v1.GetSpaceInstanceDetailsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.space.v1.AppSpaceInstanceService", "GetSpaceInstanceDetails"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.space.v1.GetSpaceInstanceDetailsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.space.v1.GetSpaceInstanceDetailsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetSpaceInstanceDetailsMethod;
  }

  /**
   * No code in this class clears or replaces this field, so once its getter fills it the value
   * stays for the life of the class.
   */
  private static volatile io.grpc.MethodDescriptor<live.bunch.app.space.v1.RestoreSpaceInstanceRequest,
      live.bunch.app.space.v1.RestoreSpaceInstanceResponse> getRestoreSpaceInstanceMethod;

  /**
   * Returns the RestoreSpaceInstance descriptor, built the first time it is asked for.
   */
  public static io.grpc.MethodDescriptor<live.bunch.app.space.v1.RestoreSpaceInstanceRequest,
      live.bunch.app.space.v1.RestoreSpaceInstanceResponse> getRestoreSpaceInstanceMethod() {
    io.grpc.MethodDescriptor<live.bunch.app.space.v1.RestoreSpaceInstanceRequest, live.bunch.app.space.v1.RestoreSpaceInstanceResponse> getRestoreSpaceInstanceMethod;
    if ((getRestoreSpaceInstanceMethod = AppSpaceInstanceServiceGrpc.getRestoreSpaceInstanceMethod) == null) {
      synchronized (AppSpaceInstanceServiceGrpc.class) {
        // Without this re-check, two threads racing on the first call could each build a
        // RestoreSpaceInstance descriptor, and callers could end up holding different instances.
        if ((getRestoreSpaceInstanceMethod = AppSpaceInstanceServiceGrpc.getRestoreSpaceInstanceMethod) == null) {
          // setSampledToLocalTracing(true) marks this call for gRPC's local tracing sampler. The
          // request marshaller turns RestoreSpaceInstanceRequest into bytes and uses the default
          // instance's parser to read them back. The response side does the same for
          // RestoreSpaceInstanceResponse.
          AppSpaceInstanceServiceGrpc.getRestoreSpaceInstanceMethod = getRestoreSpaceInstanceMethod = 
              io.grpc.MethodDescriptor.<live.bunch.app.space.v1.RestoreSpaceInstanceRequest, live.bunch.app.space.v1.RestoreSpaceInstanceResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.space.v1.AppSpaceInstanceService", "RestoreSpaceInstance"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.space.v1.RestoreSpaceInstanceRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.space.v1.RestoreSpaceInstanceResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getRestoreSpaceInstanceMethod;
  }

  /**
   * Cache for the LeaveSpaceInstance descriptor; it stays null until the first call to its getter.
   */
  private static volatile io.grpc.MethodDescriptor<live.bunch.app.space.v1.LeaveSpaceInstanceRequest,
      live.bunch.app.space.v1.LeaveSpaceInstanceResponse> getLeaveSpaceInstanceMethod;

  /**
   * The first call pays for locking and building; later calls cost only a volatile read and a null
   * check.
   */
  public static io.grpc.MethodDescriptor<live.bunch.app.space.v1.LeaveSpaceInstanceRequest,
      live.bunch.app.space.v1.LeaveSpaceInstanceResponse> getLeaveSpaceInstanceMethod() {
    io.grpc.MethodDescriptor<live.bunch.app.space.v1.LeaveSpaceInstanceRequest, live.bunch.app.space.v1.LeaveSpaceInstanceResponse> getLeaveSpaceInstanceMethod;
    if ((getLeaveSpaceInstanceMethod = AppSpaceInstanceServiceGrpc.getLeaveSpaceInstanceMethod) == null) {
      // While this thread holds the class lock, a first-time build in any other getter has to
      // wait, because every getter synchronizes on the same object.
      synchronized (AppSpaceInstanceServiceGrpc.class) {
        if ((getLeaveSpaceInstanceMethod = AppSpaceInstanceServiceGrpc.getLeaveSpaceInstanceMethod) == null) {
          // Produces live.bunch.app.space.v1.AppSpaceInstanceService/LeaveSpaceInstance as the
          // full name, with the lite marshallers for the LeaveSpaceInstance messages.
          AppSpaceInstanceServiceGrpc.getLeaveSpaceInstanceMethod = getLeaveSpaceInstanceMethod = 
              io.grpc.MethodDescriptor.<live.bunch.app.space.v1.LeaveSpaceInstanceRequest, live.bunch.app.space.v1.LeaveSpaceInstanceResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.space.v1.AppSpaceInstanceService", "LeaveSpaceInstance"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.space.v1.LeaveSpaceInstanceRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.space.v1.LeaveSpaceInstanceResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getLeaveSpaceInstanceMethod;
  }

  /**
   * Holds the JoinSpaceInstanceByInstanceId descriptor after its first build.
   */
  private static volatile io.grpc.MethodDescriptor<live.bunch.app.space.v1.JoinSpaceInstanceByInstanceIdRequest,
      live.bunch.app.space.v1.JoinSpaceInstanceByInstanceIdResponse> getJoinSpaceInstanceByInstanceIdMethod;

  /**
   * Lazily built descriptor for JoinSpaceInstanceByInstanceId. Among the join descriptors here,
   * only the method name and the message types differ.
   */
  public static io.grpc.MethodDescriptor<live.bunch.app.space.v1.JoinSpaceInstanceByInstanceIdRequest,
      live.bunch.app.space.v1.JoinSpaceInstanceByInstanceIdResponse> getJoinSpaceInstanceByInstanceIdMethod() {
    io.grpc.MethodDescriptor<live.bunch.app.space.v1.JoinSpaceInstanceByInstanceIdRequest, live.bunch.app.space.v1.JoinSpaceInstanceByInstanceIdResponse> getJoinSpaceInstanceByInstanceIdMethod;
    // Unlocked fast path; a non-null read means the build has already happened.
    if ((getJoinSpaceInstanceByInstanceIdMethod = AppSpaceInstanceServiceGrpc.getJoinSpaceInstanceByInstanceIdMethod) == null) {
      synchronized (AppSpaceInstanceServiceGrpc.class) {
        if ((getJoinSpaceInstanceByInstanceIdMethod = AppSpaceInstanceServiceGrpc.getJoinSpaceInstanceByInstanceIdMethod) == null) {
          // The default instances passed to the marshallers also fix the parsed types. The server
          // reads incoming bytes as JoinSpaceInstanceByInstanceIdRequest, and the client reads
          // replies as JoinSpaceInstanceByInstanceIdResponse.
          AppSpaceInstanceServiceGrpc.getJoinSpaceInstanceByInstanceIdMethod = getJoinSpaceInstanceByInstanceIdMethod = 
              io.grpc.MethodDescriptor.<live.bunch.app.space.v1.JoinSpaceInstanceByInstanceIdRequest, live.bunch.app.space.v1.JoinSpaceInstanceByInstanceIdResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.space.v1.AppSpaceInstanceService", "JoinSpaceInstanceByInstanceId"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.space.v1.JoinSpaceInstanceByInstanceIdRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.space.v1.JoinSpaceInstanceByInstanceIdResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getJoinSpaceInstanceByInstanceIdMethod;
  }

  /**
   * Stays null until the first call to getJoinSpaceInstanceByCodeMethod, and is set once under the
   * class lock.
   */
  private static volatile io.grpc.MethodDescriptor<live.bunch.app.space.v1.JoinSpaceInstanceByCodeRequest,
      live.bunch.app.space.v1.JoinSpaceInstanceByCodeResponse> getJoinSpaceInstanceByCodeMethod;

  /**
   * Descriptor for JoinSpaceInstanceByCode, built and cached the same way as the others.
   */
  public static io.grpc.MethodDescriptor<live.bunch.app.space.v1.JoinSpaceInstanceByCodeRequest,
      live.bunch.app.space.v1.JoinSpaceInstanceByCodeResponse> getJoinSpaceInstanceByCodeMethod() {
    io.grpc.MethodDescriptor<live.bunch.app.space.v1.JoinSpaceInstanceByCodeRequest, live.bunch.app.space.v1.JoinSpaceInstanceByCodeResponse> getJoinSpaceInstanceByCodeMethod;
    if ((getJoinSpaceInstanceByCodeMethod = AppSpaceInstanceServiceGrpc.getJoinSpaceInstanceByCodeMethod) == null) {
      synchronized (AppSpaceInstanceServiceGrpc.class) {
        // Re-read under the lock; only the thread that still finds null goes on to build.
        if ((getJoinSpaceInstanceByCodeMethod = AppSpaceInstanceServiceGrpc.getJoinSpaceInstanceByCodeMethod) == null) {
          // Full name ends in /JoinSpaceInstanceByCode. Every descriptor here repeats the same
          // service literal, so renaming the service means changing each copy of that string.
          AppSpaceInstanceServiceGrpc.getJoinSpaceInstanceByCodeMethod = getJoinSpaceInstanceByCodeMethod = 
              io.grpc.MethodDescriptor.<live.bunch.app.space.v1.JoinSpaceInstanceByCodeRequest, live.bunch.app.space.v1.JoinSpaceInstanceByCodeResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.space.v1.AppSpaceInstanceService", "JoinSpaceInstanceByCode"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.space.v1.JoinSpaceInstanceByCodeRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.space.v1.JoinSpaceInstanceByCodeResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getJoinSpaceInstanceByCodeMethod;
  }

  /**
   * Holds the JoinSpaceInstanceBySpaceId descriptor once it is built; null before the first call
   * to its getter.
   */
  private static volatile io.grpc.MethodDescriptor<live.bunch.app.space.v1.JoinSpaceInstanceBySpaceIdRequest,
      live.bunch.app.space.v1.JoinSpaceInstanceBySpaceIdResponse> getJoinSpaceInstanceBySpaceIdMethod;

  /**
   * Returns the single JoinSpaceInstanceBySpaceId descriptor, creating it on first use.
   */
  public static io.grpc.MethodDescriptor<live.bunch.app.space.v1.JoinSpaceInstanceBySpaceIdRequest,
      live.bunch.app.space.v1.JoinSpaceInstanceBySpaceIdResponse> getJoinSpaceInstanceBySpaceIdMethod() {
    io.grpc.MethodDescriptor<live.bunch.app.space.v1.JoinSpaceInstanceBySpaceIdRequest, live.bunch.app.space.v1.JoinSpaceInstanceBySpaceIdResponse> getJoinSpaceInstanceBySpaceIdMethod;
    if ((getJoinSpaceInstanceBySpaceIdMethod = AppSpaceInstanceServiceGrpc.getJoinSpaceInstanceBySpaceIdMethod) == null) {
      synchronized (AppSpaceInstanceServiceGrpc.class) {
        // Only a thread that still sees null here, while holding the lock, builds the descriptor.
        if ((getJoinSpaceInstanceBySpaceIdMethod = AppSpaceInstanceServiceGrpc.getJoinSpaceInstanceBySpaceIdMethod) == null) {
          // One request and one response per call; the name ends in /JoinSpaceInstanceBySpaceId
          // and the marshallers use the BySpaceId message types.
          AppSpaceInstanceServiceGrpc.getJoinSpaceInstanceBySpaceIdMethod = getJoinSpaceInstanceBySpaceIdMethod = 
              io.grpc.MethodDescriptor.<live.bunch.app.space.v1.JoinSpaceInstanceBySpaceIdRequest, live.bunch.app.space.v1.JoinSpaceInstanceBySpaceIdResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.space.v1.AppSpaceInstanceService", "JoinSpaceInstanceBySpaceId"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.space.v1.JoinSpaceInstanceBySpaceIdRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.space.v1.JoinSpaceInstanceBySpaceIdResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getJoinSpaceInstanceBySpaceIdMethod;
  }

  /**
   * Cache for the JoinSpaceInstanceByClubId descriptor, written only inside the locked block
   * below.
   */
  private static volatile io.grpc.MethodDescriptor<live.bunch.app.space.v1.JoinSpaceInstanceByClubIdRequest,
      live.bunch.app.space.v1.JoinSpaceInstanceByClubIdResponse> getJoinSpaceInstanceByClubIdMethod;

  /**
   * Returns the JoinSpaceInstanceByClubId descriptor. Its generic types bind it to that request
   * and response, so a call made with it can only send and receive those messages.
   */
  public static io.grpc.MethodDescriptor<live.bunch.app.space.v1.JoinSpaceInstanceByClubIdRequest,
      live.bunch.app.space.v1.JoinSpaceInstanceByClubIdResponse> getJoinSpaceInstanceByClubIdMethod() {
    io.grpc.MethodDescriptor<live.bunch.app.space.v1.JoinSpaceInstanceByClubIdRequest, live.bunch.app.space.v1.JoinSpaceInstanceByClubIdResponse> getJoinSpaceInstanceByClubIdMethod;
    if ((getJoinSpaceInstanceByClubIdMethod = AppSpaceInstanceServiceGrpc.getJoinSpaceInstanceByClubIdMethod) == null) {
      synchronized (AppSpaceInstanceServiceGrpc.class) {
        if ((getJoinSpaceInstanceByClubIdMethod = AppSpaceInstanceServiceGrpc.getJoinSpaceInstanceByClubIdMethod) == null) {
          // If building throws, nothing is assigned, because the right-hand side is evaluated
          // before either assignment. The field then stays null and the next call tries again.
          AppSpaceInstanceServiceGrpc.getJoinSpaceInstanceByClubIdMethod = getJoinSpaceInstanceByClubIdMethod = 
              io.grpc.MethodDescriptor.<live.bunch.app.space.v1.JoinSpaceInstanceByClubIdRequest, live.bunch.app.space.v1.JoinSpaceInstanceByClubIdResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.space.v1.AppSpaceInstanceService", "JoinSpaceInstanceByClubId"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.space.v1.JoinSpaceInstanceByClubIdRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.space.v1.JoinSpaceInstanceByClubIdResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getJoinSpaceInstanceByClubIdMethod;
  }

  /**
   * Null until getRefreshRTCTokenMethod first runs; after that it keeps the same descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<live.bunch.app.space.v1.RefreshRTCTokenRequest,
      live.bunch.app.space.v1.RefreshRTCTokenResponse> getRefreshRTCTokenMethod;

  /**
   * Descriptor for RefreshRTCToken; like every other call here, it is unary.
   */
  public static io.grpc.MethodDescriptor<live.bunch.app.space.v1.RefreshRTCTokenRequest,
      live.bunch.app.space.v1.RefreshRTCTokenResponse> getRefreshRTCTokenMethod() {
    io.grpc.MethodDescriptor<live.bunch.app.space.v1.RefreshRTCTokenRequest, live.bunch.app.space.v1.RefreshRTCTokenResponse> getRefreshRTCTokenMethod;
    if ((getRefreshRTCTokenMethod = AppSpaceInstanceServiceGrpc.getRefreshRTCTokenMethod) == null) {
      synchronized (AppSpaceInstanceServiceGrpc.class) {
        // Second null check under the class lock, so at most one RefreshRTCToken descriptor is
        // ever stored.
        if ((getRefreshRTCTokenMethod = AppSpaceInstanceServiceGrpc.getRefreshRTCTokenMethod) == null) {
          // Full name is live.bunch.app.space.v1.AppSpaceInstanceService/RefreshRTCToken. The
          // method part must keep its capitals exactly as written, because gRPC compares method
          // names as case-sensitive strings.
          AppSpaceInstanceServiceGrpc.getRefreshRTCTokenMethod = getRefreshRTCTokenMethod = 
              io.grpc.MethodDescriptor.<live.bunch.app.space.v1.RefreshRTCTokenRequest, live.bunch.app.space.v1.RefreshRTCTokenResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.space.v1.AppSpaceInstanceService", "RefreshRTCToken"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.space.v1.RefreshRTCTokenRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.space.v1.RefreshRTCTokenResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getRefreshRTCTokenMethod;
  }

  /**
   * Filled by the volatile write inside its getter; readers outside the lock rely on that write to
   * see a complete object.
   */
  private static volatile io.grpc.MethodDescriptor<live.bunch.app.space.v1.JoinSpaceInstanceByPartyIdRequest,
      live.bunch.app.space.v1.JoinSpaceInstanceByPartyIdResponse> getJoinSpaceInstanceByPartyIdMethod;

  /**
   * Lazily built descriptor for JoinSpaceInstanceByPartyId.
   */
  public static io.grpc.MethodDescriptor<live.bunch.app.space.v1.JoinSpaceInstanceByPartyIdRequest,
      live.bunch.app.space.v1.JoinSpaceInstanceByPartyIdResponse> getJoinSpaceInstanceByPartyIdMethod() {
    io.grpc.MethodDescriptor<live.bunch.app.space.v1.JoinSpaceInstanceByPartyIdRequest, live.bunch.app.space.v1.JoinSpaceInstanceByPartyIdResponse> getJoinSpaceInstanceByPartyIdMethod;
    if ((getJoinSpaceInstanceByPartyIdMethod = AppSpaceInstanceServiceGrpc.getJoinSpaceInstanceByPartyIdMethod) == null) {
      synchronized (AppSpaceInstanceServiceGrpc.class) {
        // Checked again while holding the class lock, in case another thread finished the build
        // first.
        if ((getJoinSpaceInstanceByPartyIdMethod = AppSpaceInstanceServiceGrpc.getJoinSpaceInstanceByPartyIdMethod) == null) {
          // Built with the JoinSpaceInstanceByPartyId message types and the matching method name
          // after the slash.
          AppSpaceInstanceServiceGrpc.getJoinSpaceInstanceByPartyIdMethod = getJoinSpaceInstanceByPartyIdMethod = 
              io.grpc.MethodDescriptor.<live.bunch.app.space.v1.JoinSpaceInstanceByPartyIdRequest, live.bunch.app.space.v1.JoinSpaceInstanceByPartyIdResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.space.v1.AppSpaceInstanceService", "JoinSpaceInstanceByPartyId"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.space.v1.JoinSpaceInstanceByPartyIdRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.space.v1.JoinSpaceInstanceByPartyIdResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getJoinSpaceInstanceByPartyIdMethod;
  }

  /**
   * Holds the InviteToSpaceInstance descriptor after the first call to its getter.
   */
  private static volatile io.grpc.MethodDescriptor<live.bunch.app.space.v1.InviteToSpaceInstanceRequest,
      live.bunch.app.space.v1.InviteToSpaceInstanceResponse> getInviteToSpaceInstanceMethod;

  /**
   * Returns the InviteToSpaceInstance descriptor, building it once and reusing it after that.
   */
  public static io.grpc.MethodDescriptor<live.bunch.app.space.v1.InviteToSpaceInstanceRequest,
      live.bunch.app.space.v1.InviteToSpaceInstanceResponse> getInviteToSpaceInstanceMethod() {
    io.grpc.MethodDescriptor<live.bunch.app.space.v1.InviteToSpaceInstanceRequest, live.bunch.app.space.v1.InviteToSpaceInstanceResponse> getInviteToSpaceInstanceMethod;
    // A non-null field lets the caller return at once, with no locking.
    if ((getInviteToSpaceInstanceMethod = AppSpaceInstanceServiceGrpc.getInviteToSpaceInstanceMethod) == null) {
      synchronized (AppSpaceInstanceServiceGrpc.class) {
        if ((getInviteToSpaceInstanceMethod = AppSpaceInstanceServiceGrpc.getInviteToSpaceInstanceMethod) == null) {
          // Full name ends with /InviteToSpaceInstance. The tracing flag, the UNARY type and the
          // lite marshallers are the same as for every other descriptor in this class.
          AppSpaceInstanceServiceGrpc.getInviteToSpaceInstanceMethod = getInviteToSpaceInstanceMethod = 
              io.grpc.MethodDescriptor.<live.bunch.app.space.v1.InviteToSpaceInstanceRequest, live.bunch.app.space.v1.InviteToSpaceInstanceResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.space.v1.AppSpaceInstanceService", "InviteToSpaceInstance"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.space.v1.InviteToSpaceInstanceRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.space.v1.InviteToSpaceInstanceResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getInviteToSpaceInstanceMethod;
  }

  /**
   * Cache for the KickIndividualFromHomeSpace descriptor; after its single locked write, readers
   * never take the lock.
   */
  private static volatile io.grpc.MethodDescriptor<live.bunch.app.space.v1.KickIndividualFromHomeSpaceRequest,
      live.bunch.app.space.v1.KickIndividualFromHomeSpaceResponse> getKickIndividualFromHomeSpaceMethod;

  /**
   * Returns one shared KickIndividualFromHomeSpace descriptor to every caller.
   */
  public static io.grpc.MethodDescriptor<live.bunch.app.space.v1.KickIndividualFromHomeSpaceRequest,
      live.bunch.app.space.v1.KickIndividualFromHomeSpaceResponse> getKickIndividualFromHomeSpaceMethod() {
    io.grpc.MethodDescriptor<live.bunch.app.space.v1.KickIndividualFromHomeSpaceRequest, live.bunch.app.space.v1.KickIndividualFromHomeSpaceResponse> getKickIndividualFromHomeSpaceMethod;
    if ((getKickIndividualFromHomeSpaceMethod = AppSpaceInstanceServiceGrpc.getKickIndividualFromHomeSpaceMethod) == null) {
      synchronized (AppSpaceInstanceServiceGrpc.class) {
        // Re-check under the lock; a thread that lost the race finds the field already set and
        // does not build.
        if ((getKickIndividualFromHomeSpaceMethod = AppSpaceInstanceServiceGrpc.getKickIndividualFromHomeSpaceMethod) == null) {
          // Name ends in /KickIndividualFromHomeSpace. The marshallers parse with the
          // KickIndividualFromHomeSpace request and response default instances.
          AppSpaceInstanceServiceGrpc.getKickIndividualFromHomeSpaceMethod = getKickIndividualFromHomeSpaceMethod = 
              io.grpc.MethodDescriptor.<live.bunch.app.space.v1.KickIndividualFromHomeSpaceRequest, live.bunch.app.space.v1.KickIndividualFromHomeSpaceResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.space.v1.AppSpaceInstanceService", "KickIndividualFromHomeSpace"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.space.v1.KickIndividualFromHomeSpaceRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.space.v1.KickIndividualFromHomeSpaceResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getKickIndividualFromHomeSpaceMethod;
  }

  /**
   * Null until first use; then it holds the KickAllFromHomeSpace descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<live.bunch.app.space.v1.KickAllFromHomeSpaceRequest,
      live.bunch.app.space.v1.KickAllFromHomeSpaceResponse> getKickAllFromHomeSpaceMethod;

  /**
   * Descriptor for KickAllFromHomeSpace, made on demand the first time it is requested.
   */
  public static io.grpc.MethodDescriptor<live.bunch.app.space.v1.KickAllFromHomeSpaceRequest,
      live.bunch.app.space.v1.KickAllFromHomeSpaceResponse> getKickAllFromHomeSpaceMethod() {
    io.grpc.MethodDescriptor<live.bunch.app.space.v1.KickAllFromHomeSpaceRequest, live.bunch.app.space.v1.KickAllFromHomeSpaceResponse> getKickAllFromHomeSpaceMethod;
    // Fast path for the usual case, where the descriptor already exists.
    if ((getKickAllFromHomeSpaceMethod = AppSpaceInstanceServiceGrpc.getKickAllFromHomeSpaceMethod) == null) {
      synchronized (AppSpaceInstanceServiceGrpc.class) {
        if ((getKickAllFromHomeSpaceMethod = AppSpaceInstanceServiceGrpc.getKickAllFromHomeSpaceMethod) == null) {
          // Builds the KickAllFromHomeSpace descriptor; its full name ends in
          // /KickAllFromHomeSpace, and the chained assignment fills both the local and the field.
          AppSpaceInstanceServiceGrpc.getKickAllFromHomeSpaceMethod = getKickAllFromHomeSpaceMethod = 
              io.grpc.MethodDescriptor.<live.bunch.app.space.v1.KickAllFromHomeSpaceRequest, live.bunch.app.space.v1.KickAllFromHomeSpaceResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.space.v1.AppSpaceInstanceService", "KickAllFromHomeSpace"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.space.v1.KickAllFromHomeSpaceRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.space.v1.KickAllFromHomeSpaceResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getKickAllFromHomeSpaceMethod;
  }

  /**
   * Holds the StartBreakOutParty descriptor once built.
   */
  private static volatile io.grpc.MethodDescriptor<live.bunch.app.space.v1.StartBreakOutPartyRequest,
      live.bunch.app.space.v1.StartBreakOutPartyResponse> getStartBreakOutPartyMethod;

  /**
   * Returns the StartBreakOutParty descriptor, creating it on the first call from any thread.
   */
  public static io.grpc.MethodDescriptor<live.bunch.app.space.v1.StartBreakOutPartyRequest,
      live.bunch.app.space.v1.StartBreakOutPartyResponse> getStartBreakOutPartyMethod() {
    io.grpc.MethodDescriptor<live.bunch.app.space.v1.StartBreakOutPartyRequest, live.bunch.app.space.v1.StartBreakOutPartyResponse> getStartBreakOutPartyMethod;
    if ((getStartBreakOutPartyMethod = AppSpaceInstanceServiceGrpc.getStartBreakOutPartyMethod) == null) {
      // Synchronizes on the same class object as every other getter, so two first-time builds
      // never run at once.
      synchronized (AppSpaceInstanceServiceGrpc.class) {
        if ((getStartBreakOutPartyMethod = AppSpaceInstanceServiceGrpc.getStartBreakOutPartyMethod) == null) {
          // Full name is live.bunch.app.space.v1.AppSpaceInstanceService/StartBreakOutParty, with
          // marshallers for the StartBreakOutParty messages.
          AppSpaceInstanceServiceGrpc.getStartBreakOutPartyMethod = getStartBreakOutPartyMethod = 
              io.grpc.MethodDescriptor.<live.bunch.app.space.v1.StartBreakOutPartyRequest, live.bunch.app.space.v1.StartBreakOutPartyResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.space.v1.AppSpaceInstanceService", "StartBreakOutParty"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.space.v1.StartBreakOutPartyRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.space.v1.StartBreakOutPartyResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getStartBreakOutPartyMethod;
  }

  /**
   * Cache for the EndHomeParty descriptor; set once under the lock and never changed after that.
   */
  private static volatile io.grpc.MethodDescriptor<live.bunch.app.space.v1.EndHomePartyRequest,
      live.bunch.app.space.v1.EndHomePartyResponse> getEndHomePartyMethod;

  /**
   * Returns the EndHomeParty descriptor, built on first use.
   */
  public static io.grpc.MethodDescriptor<live.bunch.app.space.v1.EndHomePartyRequest,
      live.bunch.app.space.v1.EndHomePartyResponse> getEndHomePartyMethod() {
    io.grpc.MethodDescriptor<live.bunch.app.space.v1.EndHomePartyRequest, live.bunch.app.space.v1.EndHomePartyResponse> getEndHomePartyMethod;
    if ((getEndHomePartyMethod = AppSpaceInstanceServiceGrpc.getEndHomePartyMethod) == null) {
      synchronized (AppSpaceInstanceServiceGrpc.class) {
        // Second check under the lock, so at most one EndHomeParty descriptor is stored.
        if ((getEndHomePartyMethod = AppSpaceInstanceServiceGrpc.getEndHomePartyMethod) == null) {
          // Full name ends in /EndHomeParty; the call type and marshalling match the other
          // descriptors above.
          AppSpaceInstanceServiceGrpc.getEndHomePartyMethod = getEndHomePartyMethod = 
              io.grpc.MethodDescriptor.<live.bunch.app.space.v1.EndHomePartyRequest, live.bunch.app.space.v1.EndHomePartyResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.space.v1.AppSpaceInstanceService", "EndHomeParty"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.space.v1.EndHomePartyRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.space.v1.EndHomePartyResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // As in every getter above, this returns the local, never a second read of the field, so the
    // caller gets the descriptor this call checked or built.
    return getEndHomePartyMethod;
  }

}
