/*
 * Provides lazily built gRPC method descriptors for the AppPartyService, one per call, each
 * pairing a request message type with its response type. Every public getter reads a shared
 * volatile static field and, only when it is still null, takes the class-wide lock, builds the
 * descriptor, and publishes it, so all callers share one instance per method. Each descriptor is
 * unary, carries the full name "live.bunch.app.party.v1.AppPartyService/<Method>", and serializes
 * through protobuf-lite marshallers built from the messages' default instances. Nothing here must
 * be called in any order, since each getter initializes itself on first use.
 */
package live.bunch.app.party.v1;

import io.grpc.MethodDescriptor;

/**
 * <pre>
 * Method descriptors for AppPartyService.
 * </pre>
 */
public final class AppPartyServiceGrpc {

  /**
   * The class holds only static members, so the private constructor keeps it from being
   * instantiated.
   */
  private AppPartyServiceGrpc() {}

  // Static method descriptors, created lazily.
  private static volatile io.grpc.MethodDescriptor<live.bunch.app.party.v1.GetPartyDetailsRequest,
      live.bunch.app.party.v1.GetPartyDetailsResponse> getGetPartyDetailsMethod;

  /**
   * Returns the descriptor for GetPartyDetails, building it on the first call and returning the
   * cached instance on every later call.
   */
  public static io.grpc.MethodDescriptor<live.bunch.app.party.v1.GetPartyDetailsRequest,
      live.bunch.app.party.v1.GetPartyDetailsResponse> getGetPartyDetailsMethod() {
    // The local copy lets the common path read the volatile field once and return it, instead of
    // reading it again after the check.
    io.grpc.MethodDescriptor<live.bunch.app.party.v1.GetPartyDetailsRequest, live.bunch.app.party.v1.GetPartyDetailsResponse> getGetPartyDetailsMethod;
    // Fast path: once the field is set, no lock is taken, so steady-state calls cost a single
    // volatile read.
    if ((getGetPartyDetailsMethod = AppPartyServiceGrpc.getGetPartyDetailsMethod) == null) {
      // Every getter in this class locks the same class object, so first-time creation of
      // different descriptors is serialized too, which only matters until each one exists.
      synchronized (AppPartyServiceGrpc.class) {
        // The second check is what makes two racing first callers safe: if both saw null at the
        // outer check, the one entering the lock second finds the field already set here and
        // reuses it instead of building another descriptor.
        if ((getGetPartyDetailsMethod = AppPartyServiceGrpc.getGetPartyDetailsMethod) == null) {
          // The chained assignment writes the volatile field and the local together; because the
          // field is volatile, another thread that sees it non-null also sees the fully built
          // descriptor. generateFullMethodName joins service and method with a slash, giving
          // "live.bunch.app.party.v1.AppPartyService/GetPartyDetails".
          AppPartyServiceGrpc.getGetPartyDetailsMethod = getGetPartyDetailsMethod =
              io.grpc.MethodDescriptor.<live.bunch.app.party.v1.GetPartyDetailsRequest, live.bunch.app.party.v1.GetPartyDetailsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("live.bunch.app.party.v1.AppPartyService", "GetPartyDetails"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.party.v1.GetPartyDetailsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.party.v1.GetPartyDetailsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the local rather than the field, so the result is whichever value this call observed
    // or created, with no further volatile read.
    return getGetPartyDetailsMethod;
  }

  /**
   * Stays null until getLeavePartyMethod first runs; volatile is required for the unlocked read in
   * the getter to be correct.
   */
  private static volatile io.grpc.MethodDescriptor<live.bunch.app.party.v1.LeavePartyRequest,
      live.bunch.app.party.v1.LeavePartyResponse> getLeavePartyMethod;

  /**
   * Same double-checked scheme as the getter above, for LeaveParty; its request and response
   * marshallers come from the LeaveParty message default instances.
   */
  public static io.grpc.MethodDescriptor<live.bunch.app.party.v1.LeavePartyRequest,
      live.bunch.app.party.v1.LeavePartyResponse> getLeavePartyMethod() {
    io.grpc.MethodDescriptor<live.bunch.app.party.v1.LeavePartyRequest, live.bunch.app.party.v1.LeavePartyResponse> getLeavePartyMethod;
    // A non-null value here means some earlier call, on any thread, already finished building this
    // descriptor.
    if ((getLeavePartyMethod = AppPartyServiceGrpc.getLeavePartyMethod) == null) {
      synchronized (AppPartyServiceGrpc.class) {
        if ((getLeavePartyMethod = AppPartyServiceGrpc.getLeavePartyMethod) == null) {
          // The marshallers take a message default instance and use it to parse incoming bytes
          // into that type, so the default instance must exist before this runs; the message
          // classes create theirs in a static initializer.
          AppPartyServiceGrpc.getLeavePartyMethod = getLeavePartyMethod =
              io.grpc.MethodDescriptor.<live.bunch.app.party.v1.LeavePartyRequest, live.bunch.app.party.v1.LeavePartyResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("live.bunch.app.party.v1.AppPartyService", "LeaveParty"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.party.v1.LeavePartyRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.party.v1.LeavePartyResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Every call after the first returns this same object.
    return getLeavePartyMethod;
  }

  /**
   * Cached descriptor for GenerateGameLink, null until its getter first runs.
   */
  private static volatile io.grpc.MethodDescriptor<live.bunch.app.party.v1.GenerateGameLinkRequest,
      live.bunch.app.party.v1.GenerateGameLinkResponse> getGenerateGameLinkMethod;

  /**
   * Returns the GenerateGameLink descriptor; if two threads arrive together while the field is
   * null, exactly one builds it inside the lock and both get the same instance.
   */
  public static io.grpc.MethodDescriptor<live.bunch.app.party.v1.GenerateGameLinkRequest,
      live.bunch.app.party.v1.GenerateGameLinkResponse> getGenerateGameLinkMethod() {
    io.grpc.MethodDescriptor<live.bunch.app.party.v1.GenerateGameLinkRequest, live.bunch.app.party.v1.GenerateGameLinkResponse> getGenerateGameLinkMethod;
    if ((getGenerateGameLinkMethod = AppPartyServiceGrpc.getGenerateGameLinkMethod) == null) {
      synchronized (AppPartyServiceGrpc.class) {
        if ((getGenerateGameLinkMethod = AppPartyServiceGrpc.getGenerateGameLinkMethod) == null) {
          // setSampledToLocalTracing(true) marks calls of this method for local tracing sampling;
          // it is set identically on every descriptor in this class.
          AppPartyServiceGrpc.getGenerateGameLinkMethod = getGenerateGameLinkMethod =
              io.grpc.MethodDescriptor.<live.bunch.app.party.v1.GenerateGameLinkRequest, live.bunch.app.party.v1.GenerateGameLinkResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("live.bunch.app.party.v1.AppPartyService", "GenerateGameLink"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.party.v1.GenerateGameLinkRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.party.v1.GenerateGameLinkResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Hands back the value this call read or created.
    return getGenerateGameLinkMethod;
  }

  /**
   * Cached descriptor for UpdateMyParty, written only inside the class lock.
   */
  private static volatile io.grpc.MethodDescriptor<live.bunch.app.party.v1.UpdateMyPartyRequest,
      live.bunch.app.party.v1.UpdateMyPartyResponse> getUpdateMyPartyMethod;

  /**
   * Returns the UpdateMyParty descriptor, built on the first call under the shared lock and read
   * without locking afterward.
   */
  public static io.grpc.MethodDescriptor<live.bunch.app.party.v1.UpdateMyPartyRequest,
      live.bunch.app.party.v1.UpdateMyPartyResponse> getUpdateMyPartyMethod() {
    io.grpc.MethodDescriptor<live.bunch.app.party.v1.UpdateMyPartyRequest, live.bunch.app.party.v1.UpdateMyPartyResponse> getUpdateMyPartyMethod;
    if ((getUpdateMyPartyMethod = AppPartyServiceGrpc.getUpdateMyPartyMethod) == null) {
      synchronized (AppPartyServiceGrpc.class) {
        if ((getUpdateMyPartyMethod = AppPartyServiceGrpc.getUpdateMyPartyMethod) == null) {
          // The descriptor type is UNARY, meaning one request message and one response message per
          // call.
          AppPartyServiceGrpc.getUpdateMyPartyMethod = getUpdateMyPartyMethod =
              io.grpc.MethodDescriptor.<live.bunch.app.party.v1.UpdateMyPartyRequest, live.bunch.app.party.v1.UpdateMyPartyResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("live.bunch.app.party.v1.AppPartyService", "UpdateMyParty"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.party.v1.UpdateMyPartyRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.party.v1.UpdateMyPartyResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUpdateMyPartyMethod;
  }

  /**
   * Cached descriptor for GenerateAuthenticatedGameSessionLink, null until its getter first runs.
   */
  private static volatile io.grpc.MethodDescriptor<live.bunch.app.party.v1.GenerateAuthenticatedGameSessionLinkRequest,
      live.bunch.app.party.v1.GenerateAuthenticatedGameSessionLinkResponse> getGenerateAuthenticatedGameSessionLinkMethod;

  /**
   * Returns the GenerateAuthenticatedGameSessionLink descriptor, following the same lazy,
   * double-checked pattern as the other getters.
   */
  public static io.grpc.MethodDescriptor<live.bunch.app.party.v1.GenerateAuthenticatedGameSessionLinkRequest,
      live.bunch.app.party.v1.GenerateAuthenticatedGameSessionLinkResponse> getGenerateAuthenticatedGameSessionLinkMethod() {
    io.grpc.MethodDescriptor<live.bunch.app.party.v1.GenerateAuthenticatedGameSessionLinkRequest, live.bunch.app.party.v1.GenerateAuthenticatedGameSessionLinkResponse> getGenerateAuthenticatedGameSessionLinkMethod;
    if ((getGenerateAuthenticatedGameSessionLinkMethod = AppPartyServiceGrpc.getGenerateAuthenticatedGameSessionLinkMethod) == null) {
      synchronized (AppPartyServiceGrpc.class) {
        if ((getGenerateAuthenticatedGameSessionLinkMethod = AppPartyServiceGrpc.getGenerateAuthenticatedGameSessionLinkMethod) == null) {
          // The method-name string passed here must match the service definition exactly, because
          // it forms the path that identifies the call.
          AppPartyServiceGrpc.getGenerateAuthenticatedGameSessionLinkMethod = getGenerateAuthenticatedGameSessionLinkMethod =
              io.grpc.MethodDescriptor.<live.bunch.app.party.v1.GenerateAuthenticatedGameSessionLinkRequest, live.bunch.app.party.v1.GenerateAuthenticatedGameSessionLinkResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("live.bunch.app.party.v1.AppPartyService", "GenerateAuthenticatedGameSessionLink"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.party.v1.GenerateAuthenticatedGameSessionLinkRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.party.v1.GenerateAuthenticatedGameSessionLinkResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGenerateAuthenticatedGameSessionLinkMethod;
  }

  /**
   * Cached descriptor for KnockParty, volatile so the unlocked read in its getter sees a fully
   * built value.
   */
  private static volatile io.grpc.MethodDescriptor<live.bunch.app.party.v1.KnockPartyRequest,
      live.bunch.app.party.v1.KnockPartyResponse> getKnockPartyMethod;

  /**
   * Returns the KnockParty descriptor, created once and shared by all callers.
   */
  public static io.grpc.MethodDescriptor<live.bunch.app.party.v1.KnockPartyRequest,
      live.bunch.app.party.v1.KnockPartyResponse> getKnockPartyMethod() {
    io.grpc.MethodDescriptor<live.bunch.app.party.v1.KnockPartyRequest, live.bunch.app.party.v1.KnockPartyResponse> getKnockPartyMethod;
    if ((getKnockPartyMethod = AppPartyServiceGrpc.getKnockPartyMethod) == null) {
      synchronized (AppPartyServiceGrpc.class) {
        if ((getKnockPartyMethod = AppPartyServiceGrpc.getKnockPartyMethod) == null) {
          AppPartyServiceGrpc.getKnockPartyMethod = getKnockPartyMethod =
              io.grpc.MethodDescriptor.<live.bunch.app.party.v1.KnockPartyRequest, live.bunch.app.party.v1.KnockPartyResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("live.bunch.app.party.v1.AppPartyService", "KnockParty"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.party.v1.KnockPartyRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.party.v1.KnockPartyResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getKnockPartyMethod;
  }

  /**
   * Cached descriptor for KnockPartyByCode, written once inside the class lock.
   */
  private static volatile io.grpc.MethodDescriptor<live.bunch.app.party.v1.KnockPartyByCodeRequest,
      live.bunch.app.party.v1.KnockPartyByCodeResponse> getKnockPartyByCodeMethod;

  /**
   * Returns the KnockPartyByCode descriptor; it is a separate method with its own message pair,
   * not an overload of KnockParty.
   */
  public static io.grpc.MethodDescriptor<live.bunch.app.party.v1.KnockPartyByCodeRequest,
      live.bunch.app.party.v1.KnockPartyByCodeResponse> getKnockPartyByCodeMethod() {
    io.grpc.MethodDescriptor<live.bunch.app.party.v1.KnockPartyByCodeRequest, live.bunch.app.party.v1.KnockPartyByCodeResponse> getKnockPartyByCodeMethod;
    if ((getKnockPartyByCodeMethod = AppPartyServiceGrpc.getKnockPartyByCodeMethod) == null) {
      synchronized (AppPartyServiceGrpc.class) {
        if ((getKnockPartyByCodeMethod = AppPartyServiceGrpc.getKnockPartyByCodeMethod) == null) {
          AppPartyServiceGrpc.getKnockPartyByCodeMethod = getKnockPartyByCodeMethod =
              io.grpc.MethodDescriptor.<live.bunch.app.party.v1.KnockPartyByCodeRequest, live.bunch.app.party.v1.KnockPartyByCodeResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("live.bunch.app.party.v1.AppPartyService", "KnockPartyByCode"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.party.v1.KnockPartyByCodeRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.party.v1.KnockPartyByCodeResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getKnockPartyByCodeMethod;
  }

  /**
   * Cached descriptor for AcceptKnock, whose request carries a knock account id and whose response
   * carries a Result enum.
   */
  private static volatile io.grpc.MethodDescriptor<live.bunch.app.party.v1.AcceptKnockRequest,
      live.bunch.app.party.v1.AcceptKnockResponse> getAcceptKnockMethod;

  /**
   * Returns the AcceptKnock descriptor, building it on the first call.
   */
  public static io.grpc.MethodDescriptor<live.bunch.app.party.v1.AcceptKnockRequest,
      live.bunch.app.party.v1.AcceptKnockResponse> getAcceptKnockMethod() {
    io.grpc.MethodDescriptor<live.bunch.app.party.v1.AcceptKnockRequest, live.bunch.app.party.v1.AcceptKnockResponse> getAcceptKnockMethod;
    if ((getAcceptKnockMethod = AppPartyServiceGrpc.getAcceptKnockMethod) == null) {
      synchronized (AppPartyServiceGrpc.class) {
        if ((getAcceptKnockMethod = AppPartyServiceGrpc.getAcceptKnockMethod) == null) {
          // The marshallers here depend on AcceptKnockRequest.getDefaultInstance and
          // AcceptKnockResponse.getDefaultInstance; those classes supply a parser lazily through
          // their GET_PARSER branch, built from the same default instance.
          AppPartyServiceGrpc.getAcceptKnockMethod = getAcceptKnockMethod =
              io.grpc.MethodDescriptor.<live.bunch.app.party.v1.AcceptKnockRequest, live.bunch.app.party.v1.AcceptKnockResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("live.bunch.app.party.v1.AppPartyService", "AcceptKnock"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.party.v1.AcceptKnockRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.party.v1.AcceptKnockResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Later calls skip the lock and return this cached descriptor.
    return getAcceptKnockMethod;
  }

  /**
   * Cached descriptor for InviteToParty, null until its getter first runs.
   */
  private static volatile io.grpc.MethodDescriptor<live.bunch.app.party.v1.InviteToPartyRequest,
      live.bunch.app.party.v1.InviteToPartyResponse> getInviteToPartyMethod;

  /**
   * Returns the InviteToParty descriptor under the same once-only initialization as the rest of
   * the class.
   */
  public static io.grpc.MethodDescriptor<live.bunch.app.party.v1.InviteToPartyRequest,
      live.bunch.app.party.v1.InviteToPartyResponse> getInviteToPartyMethod() {
    io.grpc.MethodDescriptor<live.bunch.app.party.v1.InviteToPartyRequest, live.bunch.app.party.v1.InviteToPartyResponse> getInviteToPartyMethod;
    if ((getInviteToPartyMethod = AppPartyServiceGrpc.getInviteToPartyMethod) == null) {
      synchronized (AppPartyServiceGrpc.class) {
        if ((getInviteToPartyMethod = AppPartyServiceGrpc.getInviteToPartyMethod) == null) {
          AppPartyServiceGrpc.getInviteToPartyMethod = getInviteToPartyMethod =
              io.grpc.MethodDescriptor.<live.bunch.app.party.v1.InviteToPartyRequest, live.bunch.app.party.v1.InviteToPartyResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("live.bunch.app.party.v1.AppPartyService", "InviteToParty"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.party.v1.InviteToPartyRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.party.v1.InviteToPartyResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getInviteToPartyMethod;
  }

  /**
   * Cached descriptor for ListPartyInvitations, volatile for the same publication reason as the
   * other fields.
   */
  private static volatile io.grpc.MethodDescriptor<live.bunch.app.party.v1.ListPartyInvitationsRequest,
      live.bunch.app.party.v1.ListPartyInvitationsResponse> getListPartyInvitationsMethod;

  /**
   * Returns the ListPartyInvitations descriptor. Despite listing results, it is declared UNARY, so
   * the whole list comes back in a single response message rather than as a stream.
   */
  public static io.grpc.MethodDescriptor<live.bunch.app.party.v1.ListPartyInvitationsRequest,
      live.bunch.app.party.v1.ListPartyInvitationsResponse> getListPartyInvitationsMethod() {
    io.grpc.MethodDescriptor<live.bunch.app.party.v1.ListPartyInvitationsRequest, live.bunch.app.party.v1.ListPartyInvitationsResponse> getListPartyInvitationsMethod;
    if ((getListPartyInvitationsMethod = AppPartyServiceGrpc.getListPartyInvitationsMethod) == null) {
      synchronized (AppPartyServiceGrpc.class) {
        if ((getListPartyInvitationsMethod = AppPartyServiceGrpc.getListPartyInvitationsMethod) == null) {
          // The inner check has confirmed the field is still null while the lock is held, so this
          // descriptor is built at most once.
          AppPartyServiceGrpc.getListPartyInvitationsMethod = getListPartyInvitationsMethod =
              io.grpc.MethodDescriptor.<live.bunch.app.party.v1.ListPartyInvitationsRequest, live.bunch.app.party.v1.ListPartyInvitationsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("live.bunch.app.party.v1.AppPartyService", "ListPartyInvitations"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.party.v1.ListPartyInvitationsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  live.bunch.app.party.v1.ListPartyInvitationsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the ListPartyInvitations descriptor that this call observed or created.
    return getListPartyInvitationsMethod;
  }

}
