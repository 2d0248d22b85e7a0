/*
 * Supplies gRPC method descriptors for fifteen calls of the service
 * live.bunch.app.club.v1.AppClubService. Each descriptor pairs a request type and a response type
 * with a call type and protobuf-lite marshallers. Every getter builds its descriptor on first use
 * and caches it in its own volatile static field. Double-checked locking on the class object makes
 * concurrent first callers share one instance. Ten calls are unary and five are server streaming;
 * the getters share no state but the class lock and can be called in any order.
 */
package live.bunch.app.club.v1;

import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;

/**
 * Holds only static members. Callers reach each descriptor through its getter, not through the
 * fields, and each field stays null until its getter first runs.
 */
public final class AppClubServiceGrpc {

  /**
   * The private constructor keeps the class from being instantiated, since it offers only static
   * lookups.
   */
  private AppClubServiceGrpc() {}

  /**
   * Cache for the CreateClub descriptor. It is volatile so that a thread reading a non-null
   * reference outside the lock also sees every write made while the descriptor was built under the
   * lock. Without volatile, that unlocked read would have no happens-before link to the building
   * thread.
   */
  private static volatile MethodDescriptor<CreateClubRequest, CreateClubResponse> getCreateClubMethod;

  /**
   * Returns the unary CreateClub descriptor, building it at most once. On the first call the field
   * is null, so the getter takes the lock, finds the field still null, then builds and stores the
   * descriptor. Every later call returns after one volatile read and never locks.
   */
  public static MethodDescriptor<CreateClubRequest, CreateClubResponse> getCreateClubMethod() {
    // The field is copied into this local so the fast path costs a single volatile read, and the
    // value returned is the same one that was tested against null.
    MethodDescriptor<CreateClubRequest, CreateClubResponse> getCreateClubMethod;
    // The unlocked check lets callers skip the lock once the descriptor exists. Only calls that
    // arrive before the first store ever synchronize.
    if ((getCreateClubMethod = AppClubServiceGrpc.getCreateClubMethod) == null) {
      // The lock is the class object, and all fifteen getters share it. A thread building one
      // descriptor can briefly hold up first callers of any other getter, but not callers whose
      // field is already set.
      synchronized (AppClubServiceGrpc.class) {
        // Second check, needed because two threads can both see null before either holds the lock.
        // If threads A and B race, A builds and stores first. B then enters, rereads the field,
        // finds A's descriptor and skips building, so both return the same object and the field is
        // written only once.
        if ((getCreateClubMethod = AppClubServiceGrpc.getCreateClubMethod) == null) {
          // The builder finishes before either variable is assigned, so the field never holds a
          // half-configured descriptor. generateFullMethodName joins the two strings with a slash,
          // giving live.bunch.app.club.v1.AppClubService/CreateClub. Each default instance given
          // to ProtoLiteUtils.marshaller serves as the prototype whose parser decodes incoming
          // bytes. setSampledToLocalTracing(true) makes calls eligible for gRPC's local trace
          // sampling.
          AppClubServiceGrpc.getCreateClubMethod = getCreateClubMethod =
              MethodDescriptor.<CreateClubRequest, CreateClubResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.club.v1.AppClubService", "CreateClub"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  ProtoLiteUtils.marshaller(
                      CreateClubRequest.getDefaultInstance()))
              .setResponseMarshaller(
                  ProtoLiteUtils.marshaller(
                      CreateClubResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // On every path the local is non-null here: it holds the value read outside the lock, the
    // value read inside it, or the descriptor just built.
    return getCreateClubMethod;
  }

  /**
   * Cache for UpdateClubDetails. The code here writes it only while it is still null, so once set
   * it keeps the same descriptor for the life of the class.
   */
  private static volatile MethodDescriptor<UpdateClubDetailsRequest, UpdateClubDetailsResponse> getUpdateClubDetailsMethod;

  /**
   * Returns the unary UpdateClubDetails descriptor, built with the same two checks and the shared
   * lock as CreateClub.
   */
  public static MethodDescriptor<UpdateClubDetailsRequest, UpdateClubDetailsResponse> getUpdateClubDetailsMethod() {
    MethodDescriptor<UpdateClubDetailsRequest, UpdateClubDetailsResponse> getUpdateClubDetailsMethod;
    if ((getUpdateClubDetailsMethod = AppClubServiceGrpc.getUpdateClubDetailsMethod) == null) {
      synchronized (AppClubServiceGrpc.class) {
        // The reread is done under the lock. A value seen here was stored by a thread that held
        // the same lock, so it is complete.
        if ((getUpdateClubDetailsMethod = AppClubServiceGrpc.getUpdateClubDetailsMethod) == null) {
          // The full name becomes live.bunch.app.club.v1.AppClubService/UpdateClubDetails. Any
          // edit to either string changes the path this descriptor sends or serves.
          AppClubServiceGrpc.getUpdateClubDetailsMethod = getUpdateClubDetailsMethod =
              MethodDescriptor.<UpdateClubDetailsRequest, UpdateClubDetailsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.club.v1.AppClubService", "UpdateClubDetails"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  ProtoLiteUtils.marshaller(
                      UpdateClubDetailsRequest.getDefaultInstance()))
              .setResponseMarshaller(
                  ProtoLiteUtils.marshaller(
                      UpdateClubDetailsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the cached or freshly built descriptor, never null.
    return getUpdateClubDetailsMethod;
  }

  /**
   * Cache for ListClubDetailsForCarousel, the first of the five server-streaming calls here.
   */
  private static volatile MethodDescriptor<ListClubDetailsForCarouselRequest, ListClubDetailsForCarouselResponse> getListClubDetailsForCarouselMethod;

  /**
   * Returns the ListClubDetailsForCarousel descriptor. Unlike the unary getters, it sets
   * SERVER_STREAMING, so one request can be answered by any number of responses, zero included,
   * before the call ends. The response marshaller is applied to each streamed message separately.
   */
  public static MethodDescriptor<ListClubDetailsForCarouselRequest, ListClubDetailsForCarouselResponse> getListClubDetailsForCarouselMethod() {
    MethodDescriptor<ListClubDetailsForCarouselRequest, ListClubDetailsForCarouselResponse> getListClubDetailsForCarouselMethod;
    if ((getListClubDetailsForCarouselMethod = AppClubServiceGrpc.getListClubDetailsForCarouselMethod) == null) {
      synchronized (AppClubServiceGrpc.class) {
        if ((getListClubDetailsForCarouselMethod = AppClubServiceGrpc.getListClubDetailsForCarouselMethod) == null) {
          // The call type is fixed once the descriptor is built. A change to it only takes effect
          // in a process that builds the descriptor afresh.
          AppClubServiceGrpc.getListClubDetailsForCarouselMethod = getListClubDetailsForCarouselMethod =
              MethodDescriptor.<ListClubDetailsForCarouselRequest, ListClubDetailsForCarouselResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.club.v1.AppClubService", "ListClubDetailsForCarousel"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  ProtoLiteUtils.marshaller(
                      ListClubDetailsForCarouselRequest.getDefaultInstance()))
              .setResponseMarshaller(
                  ProtoLiteUtils.marshaller(
                      ListClubDetailsForCarouselResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getListClubDetailsForCarouselMethod;
  }

  /**
   * Cache for GetClubDetails, a unary call.
   */
  private static volatile MethodDescriptor<GetClubDetailsRequest, GetClubDetailsResponse> getGetClubDetailsMethod;

  /**
   * Returns the GetClubDetails descriptor. The call type and the name must match what the peer
   * serves, so editing either here changes which calls can succeed.
   */
  public static MethodDescriptor<GetClubDetailsRequest, GetClubDetailsResponse> getGetClubDetailsMethod() {
    MethodDescriptor<GetClubDetailsRequest, GetClubDetailsResponse> getGetClubDetailsMethod;
    if ((getGetClubDetailsMethod = AppClubServiceGrpc.getGetClubDetailsMethod) == null) {
      synchronized (AppClubServiceGrpc.class) {
        if ((getGetClubDetailsMethod = AppClubServiceGrpc.getGetClubDetailsMethod) == null) {
          AppClubServiceGrpc.getGetClubDetailsMethod = getGetClubDetailsMethod =
              MethodDescriptor.<GetClubDetailsRequest, GetClubDetailsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.club.v1.AppClubService", "GetClubDetails"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  ProtoLiteUtils.marshaller(
                      GetClubDetailsRequest.getDefaultInstance()))
              .setResponseMarshaller(
                  ProtoLiteUtils.marshaller(
                      GetClubDetailsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetClubDetailsMethod;
  }

  /**
   * Cache for ListClubMembers, a server-streaming call.
   */
  private static volatile MethodDescriptor<ListClubMembersRequest, ListClubMembersResponse> getListClubMembersMethod;

  /**
   * Returns the ListClubMembers descriptor. Each ListClubMembersResponse arrives as its own stream
   * message, decoded by the marshaller built from that type's default instance.
   */
  public static MethodDescriptor<ListClubMembersRequest, ListClubMembersResponse> getListClubMembersMethod() {
    MethodDescriptor<ListClubMembersRequest, ListClubMembersResponse> getListClubMembersMethod;
    if ((getListClubMembersMethod = AppClubServiceGrpc.getListClubMembersMethod) == null) {
      synchronized (AppClubServiceGrpc.class) {
        if ((getListClubMembersMethod = AppClubServiceGrpc.getListClubMembersMethod) == null) {
          AppClubServiceGrpc.getListClubMembersMethod = getListClubMembersMethod =
              MethodDescriptor.<ListClubMembersRequest, ListClubMembersResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.club.v1.AppClubService", "ListClubMembers"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  ProtoLiteUtils.marshaller(
                      ListClubMembersRequest.getDefaultInstance()))
              .setResponseMarshaller(
                  ProtoLiteUtils.marshaller(
                      ListClubMembersResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getListClubMembersMethod;
  }

  /**
   * Cache for ListActiveClubMembers, a server-streaming call.
   */
  private static volatile MethodDescriptor<ListActiveClubMembersRequest, ListActiveClubMembersResponse> getListActiveClubMembersMethod;

  /**
   * Returns the ListActiveClubMembers descriptor. The method string must match exactly, including
   * letter case, because generateFullMethodName only joins service and method with a slash and
   * adds nothing else.
   */
  public static MethodDescriptor<ListActiveClubMembersRequest, ListActiveClubMembersResponse> getListActiveClubMembersMethod() {
    MethodDescriptor<ListActiveClubMembersRequest, ListActiveClubMembersResponse> getListActiveClubMembersMethod;
    if ((getListActiveClubMembersMethod = AppClubServiceGrpc.getListActiveClubMembersMethod) == null) {
      synchronized (AppClubServiceGrpc.class) {
        if ((getListActiveClubMembersMethod = AppClubServiceGrpc.getListActiveClubMembersMethod) == null) {
          AppClubServiceGrpc.getListActiveClubMembersMethod = getListActiveClubMembersMethod =
              MethodDescriptor.<ListActiveClubMembersRequest, ListActiveClubMembersResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.club.v1.AppClubService", "ListActiveClubMembers"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  ProtoLiteUtils.marshaller(
                      ListActiveClubMembersRequest.getDefaultInstance()))
              .setResponseMarshaller(
                  ProtoLiteUtils.marshaller(
                      ListActiveClubMembersResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getListActiveClubMembersMethod;
  }

  /**
   * Cache for RemoveClubMembers, a unary call.
   */
  private static volatile MethodDescriptor<RemoveClubMembersRequest, RemoveClubMembersResponse> getRemoveClubMembersMethod;

  /**
   * Returns the RemoveClubMembers descriptor: one request in, one response out. Its first call may
   * wait on the class lock if another getter is building at that moment.
   */
  public static MethodDescriptor<RemoveClubMembersRequest, RemoveClubMembersResponse> getRemoveClubMembersMethod() {
    MethodDescriptor<RemoveClubMembersRequest, RemoveClubMembersResponse> getRemoveClubMembersMethod;
    if ((getRemoveClubMembersMethod = AppClubServiceGrpc.getRemoveClubMembersMethod) == null) {
      synchronized (AppClubServiceGrpc.class) {
        if ((getRemoveClubMembersMethod = AppClubServiceGrpc.getRemoveClubMembersMethod) == null) {
          AppClubServiceGrpc.getRemoveClubMembersMethod = getRemoveClubMembersMethod =
              MethodDescriptor.<RemoveClubMembersRequest, RemoveClubMembersResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.club.v1.AppClubService", "RemoveClubMembers"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  ProtoLiteUtils.marshaller(
                      RemoveClubMembersRequest.getDefaultInstance()))
              .setResponseMarshaller(
                  ProtoLiteUtils.marshaller(
                      RemoveClubMembersResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getRemoveClubMembersMethod;
  }

  /**
   * Cache for InviteClubMembers, a unary call.
   */
  private static volatile MethodDescriptor<InviteClubMembersRequest, InviteClubMembersResponse> getInviteClubMembersMethod;

  /**
   * Returns the InviteClubMembers descriptor. As with every getter here, any thread can call it at
   * any time, since the double-checked pattern needs no setup call first.
   */
  public static MethodDescriptor<InviteClubMembersRequest, InviteClubMembersResponse> getInviteClubMembersMethod() {
    MethodDescriptor<InviteClubMembersRequest, InviteClubMembersResponse> getInviteClubMembersMethod;
    if ((getInviteClubMembersMethod = AppClubServiceGrpc.getInviteClubMembersMethod) == null) {
      synchronized (AppClubServiceGrpc.class) {
        if ((getInviteClubMembersMethod = AppClubServiceGrpc.getInviteClubMembersMethod) == null) {
          AppClubServiceGrpc.getInviteClubMembersMethod = getInviteClubMembersMethod =
              MethodDescriptor.<InviteClubMembersRequest, InviteClubMembersResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.club.v1.AppClubService", "InviteClubMembers"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  ProtoLiteUtils.marshaller(
                      InviteClubMembersRequest.getDefaultInstance()))
              .setResponseMarshaller(
                  ProtoLiteUtils.marshaller(
                      InviteClubMembersResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getInviteClubMembersMethod;
  }

  /**
   * Cache for ListPendingInvitations, a server-streaming call.
   */
  private static volatile MethodDescriptor<ListPendingInvitationsRequest, ListPendingInvitationsResponse> getListPendingInvitationsMethod;

  /**
   * Returns the ListPendingInvitations descriptor. The single request message is sent once, and
   * the responses that follow are each parsed with ListPendingInvitationsResponse's default
   * instance as prototype.
   */
  public static MethodDescriptor<ListPendingInvitationsRequest, ListPendingInvitationsResponse> getListPendingInvitationsMethod() {
    MethodDescriptor<ListPendingInvitationsRequest, ListPendingInvitationsResponse> getListPendingInvitationsMethod;
    if ((getListPendingInvitationsMethod = AppClubServiceGrpc.getListPendingInvitationsMethod) == null) {
      synchronized (AppClubServiceGrpc.class) {
        if ((getListPendingInvitationsMethod = AppClubServiceGrpc.getListPendingInvitationsMethod) == null) {
          AppClubServiceGrpc.getListPendingInvitationsMethod = getListPendingInvitationsMethod =
              MethodDescriptor.<ListPendingInvitationsRequest, ListPendingInvitationsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.club.v1.AppClubService", "ListPendingInvitations"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  ProtoLiteUtils.marshaller(
                      ListPendingInvitationsRequest.getDefaultInstance()))
              .setResponseMarshaller(
                  ProtoLiteUtils.marshaller(
                      ListPendingInvitationsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getListPendingInvitationsMethod;
  }

  /**
   * Cache for ListInvitationsToClub, the last of the five server-streaming calls.
   */
  private static volatile MethodDescriptor<ListInvitationsToClubRequest, ListInvitationsToClubResponse> getListInvitationsToClubMethod;

  /**
   * Returns the ListInvitationsToClub descriptor, built like the other streaming ones. Only the
   * type parameters and the method string differ.
   */
  public static MethodDescriptor<ListInvitationsToClubRequest, ListInvitationsToClubResponse> getListInvitationsToClubMethod() {
    MethodDescriptor<ListInvitationsToClubRequest, ListInvitationsToClubResponse> getListInvitationsToClubMethod;
    if ((getListInvitationsToClubMethod = AppClubServiceGrpc.getListInvitationsToClubMethod) == null) {
      synchronized (AppClubServiceGrpc.class) {
        if ((getListInvitationsToClubMethod = AppClubServiceGrpc.getListInvitationsToClubMethod) == null) {
          AppClubServiceGrpc.getListInvitationsToClubMethod = getListInvitationsToClubMethod =
              MethodDescriptor.<ListInvitationsToClubRequest, ListInvitationsToClubResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.club.v1.AppClubService", "ListInvitationsToClub"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  ProtoLiteUtils.marshaller(
                      ListInvitationsToClubRequest.getDefaultInstance()))
              .setResponseMarshaller(
                  ProtoLiteUtils.marshaller(
                      ListInvitationsToClubResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getListInvitationsToClubMethod;
  }

  /**
   * Cache for AcceptClubInvitation, a unary call.
   */
  private static volatile MethodDescriptor<AcceptClubInvitationRequest, AcceptClubInvitationResponse> getAcceptClubInvitationMethod;

  /**
   * Returns the AcceptClubInvitation descriptor. Its request and response marshallers are bound to
   * AcceptClubInvitationRequest and AcceptClubInvitationResponse, so a message of any other type
   * cannot pass through it.
   */
  public static MethodDescriptor<AcceptClubInvitationRequest, AcceptClubInvitationResponse> getAcceptClubInvitationMethod() {
    MethodDescriptor<AcceptClubInvitationRequest, AcceptClubInvitationResponse> getAcceptClubInvitationMethod;
    if ((getAcceptClubInvitationMethod = AppClubServiceGrpc.getAcceptClubInvitationMethod) == null) {
      synchronized (AppClubServiceGrpc.class) {
        if ((getAcceptClubInvitationMethod = AppClubServiceGrpc.getAcceptClubInvitationMethod) == null) {
          AppClubServiceGrpc.getAcceptClubInvitationMethod = getAcceptClubInvitationMethod =
              MethodDescriptor.<AcceptClubInvitationRequest, AcceptClubInvitationResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.club.v1.AppClubService", "AcceptClubInvitation"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  ProtoLiteUtils.marshaller(
                      AcceptClubInvitationRequest.getDefaultInstance()))
              .setResponseMarshaller(
                  ProtoLiteUtils.marshaller(
                      AcceptClubInvitationResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getAcceptClubInvitationMethod;
  }

  /**
   * Cache for RejectClubInvitation, a unary call.
   */
  private static volatile MethodDescriptor<RejectClubInvitationRequest, RejectClubInvitationResponse> getRejectClubInvitationMethod;

  /**
   * Returns the RejectClubInvitation descriptor, a unary call like AcceptClubInvitation but with
   * its own field, so building one leaves the other untouched.
   */
  public static MethodDescriptor<RejectClubInvitationRequest, RejectClubInvitationResponse> getRejectClubInvitationMethod() {
    MethodDescriptor<RejectClubInvitationRequest, RejectClubInvitationResponse> getRejectClubInvitationMethod;
    if ((getRejectClubInvitationMethod = AppClubServiceGrpc.getRejectClubInvitationMethod) == null) {
      synchronized (AppClubServiceGrpc.class) {
        if ((getRejectClubInvitationMethod = AppClubServiceGrpc.getRejectClubInvitationMethod) == null) {
          AppClubServiceGrpc.getRejectClubInvitationMethod = getRejectClubInvitationMethod =
              MethodDescriptor.<RejectClubInvitationRequest, RejectClubInvitationResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.club.v1.AppClubService", "RejectClubInvitation"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  ProtoLiteUtils.marshaller(
                      RejectClubInvitationRequest.getDefaultInstance()))
              .setResponseMarshaller(
                  ProtoLiteUtils.marshaller(
                      RejectClubInvitationResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getRejectClubInvitationMethod;
  }

  /**
   * Cache for GenerateInvitationToken, a unary call.
   */
  private static volatile MethodDescriptor<GenerateInvitationTokenRequest, GenerateInvitationTokenResponse> getGenerateInvitationTokenMethod;

  /**
   * Returns the GenerateInvitationToken descriptor, marshalling GenerateInvitationTokenRequest out
   * and GenerateInvitationTokenResponse back.
   */
  public static MethodDescriptor<GenerateInvitationTokenRequest, GenerateInvitationTokenResponse> getGenerateInvitationTokenMethod() {
    MethodDescriptor<GenerateInvitationTokenRequest, GenerateInvitationTokenResponse> getGenerateInvitationTokenMethod;
    if ((getGenerateInvitationTokenMethod = AppClubServiceGrpc.getGenerateInvitationTokenMethod) == null) {
      synchronized (AppClubServiceGrpc.class) {
        if ((getGenerateInvitationTokenMethod = AppClubServiceGrpc.getGenerateInvitationTokenMethod) == null) {
          AppClubServiceGrpc.getGenerateInvitationTokenMethod = getGenerateInvitationTokenMethod =
              MethodDescriptor.<GenerateInvitationTokenRequest, GenerateInvitationTokenResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.club.v1.AppClubService", "GenerateInvitationToken"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  ProtoLiteUtils.marshaller(
                      GenerateInvitationTokenRequest.getDefaultInstance()))
              .setResponseMarshaller(
                  ProtoLiteUtils.marshaller(
                      GenerateInvitationTokenResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGenerateInvitationTokenMethod;
  }

  /**
   * Cache for GetInviteTokenDetails, a unary call.
   */
  private static volatile MethodDescriptor<GetInviteTokenDetailsRequest, GetInviteTokenDetailsResponse> getGetInviteTokenDetailsMethod;

  /**
   * Returns the GetInviteTokenDetails descriptor. Its full name ends in /GetInviteTokenDetails,
   * and its getter name doubles the Get prefix because the getter adds Get before the method name.
   */
  public static MethodDescriptor<GetInviteTokenDetailsRequest, GetInviteTokenDetailsResponse> getGetInviteTokenDetailsMethod() {
    MethodDescriptor<GetInviteTokenDetailsRequest, GetInviteTokenDetailsResponse> getGetInviteTokenDetailsMethod;
    if ((getGetInviteTokenDetailsMethod = AppClubServiceGrpc.getGetInviteTokenDetailsMethod) == null) {
      synchronized (AppClubServiceGrpc.class) {
        if ((getGetInviteTokenDetailsMethod = AppClubServiceGrpc.getGetInviteTokenDetailsMethod) == null) {
          AppClubServiceGrpc.getGetInviteTokenDetailsMethod = getGetInviteTokenDetailsMethod =
              MethodDescriptor.<GetInviteTokenDetailsRequest, GetInviteTokenDetailsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.club.v1.AppClubService", "GetInviteTokenDetails"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  ProtoLiteUtils.marshaller(
                      GetInviteTokenDetailsRequest.getDefaultInstance()))
              .setResponseMarshaller(
                  ProtoLiteUtils.marshaller(
                      GetInviteTokenDetailsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetInviteTokenDetailsMethod;
  }

  /**
   * Cache for JoinClubWithInviteToken, a unary call and the fifteenth descriptor in the class.
   */
  private static volatile MethodDescriptor<JoinClubWithInviteTokenRequest, JoinClubWithInviteTokenResponse> getJoinClubWithInviteTokenMethod;

  /**
   * Returns the JoinClubWithInviteToken descriptor. As in every getter, the first call pays for
   * building and locking, and later calls cost one volatile read.
   */
  public static MethodDescriptor<JoinClubWithInviteTokenRequest, JoinClubWithInviteTokenResponse> getJoinClubWithInviteTokenMethod() {
    MethodDescriptor<JoinClubWithInviteTokenRequest, JoinClubWithInviteTokenResponse> getJoinClubWithInviteTokenMethod;
    if ((getJoinClubWithInviteTokenMethod = AppClubServiceGrpc.getJoinClubWithInviteTokenMethod) == null) {
      synchronized (AppClubServiceGrpc.class) {
        if ((getJoinClubWithInviteTokenMethod = AppClubServiceGrpc.getJoinClubWithInviteTokenMethod) == null) {
          AppClubServiceGrpc.getJoinClubWithInviteTokenMethod = getJoinClubWithInviteTokenMethod =
              MethodDescriptor.<JoinClubWithInviteTokenRequest, JoinClubWithInviteTokenResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.club.v1.AppClubService", "JoinClubWithInviteToken"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  ProtoLiteUtils.marshaller(
                      JoinClubWithInviteTokenRequest.getDefaultInstance()))
              .setResponseMarshaller(
                  ProtoLiteUtils.marshaller(
                      JoinClubWithInviteTokenResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // The returned reference is the one held in the shared field, so every caller after the first
    // receives the same descriptor object.
    return getJoinClubWithInviteTokenMethod;
  }

}
