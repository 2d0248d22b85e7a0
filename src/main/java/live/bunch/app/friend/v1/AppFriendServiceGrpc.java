/*
 * Builds and caches the gRPC method descriptors for eleven calls of the friend service, using one
 * private volatile cache field and one public static accessor per call. Each accessor builds its
 * descriptor on first use while holding the class lock, then returns the cached one, so all
 * callers share a single descriptor per call. A descriptor combines a full method name, a call
 * type, and two protobuf-lite marshallers made from the request and response default instances.
 * Ten calls are unary and ListFriends is server streaming. The accessors have no required order:
 * any one may be called first, from any thread.
 */
package live.bunch.app.friend.v1;

/**
 * The class has only static members and only describes calls; no channel, stub or server code
 * appears here.
 */
public final class AppFriendServiceGrpc {

  /**
   * The constructor is private so the class is never instantiated and all access goes through the
   * static accessors.
   */
  private AppFriendServiceGrpc() {}

  /**
   * This field stays null until the first call to the accessor below. It is volatile so that a
   * thread reading a non-null value also sees the fully built descriptor, which the unlocked first
   * check depends on.
   */
  private static volatile io.grpc.MethodDescriptor<SendFriendRequestRequest,
      SendFriendRequestResponse> getSendFriendRequestMethod;

  /**
   * The accessor uses double-checked lazy initialization. The field is read once into a local, and
   * only a null result leads to taking the class lock and reading again, because another thread
   * may have built the descriptor in the meantime. Without the second read, two descriptors could
   * be built and the one the first caller received would be replaced.
   */
  public static io.grpc.MethodDescriptor<SendFriendRequestRequest,
      SendFriendRequestResponse> getSendFriendRequestMethod() {
    io.grpc.MethodDescriptor<SendFriendRequestRequest, SendFriendRequestResponse> getSendFriendRequestMethod;
    // The assignment inside the condition loads the volatile field only once on the common path,
    // where the descriptor already exists.
    if ((getSendFriendRequestMethod = AppFriendServiceGrpc.getSendFriendRequestMethod) == null) {
      synchronized (AppFriendServiceGrpc.class) {
        // The second check runs under the lock, so at most one thread reaches the builder for this
        // descriptor.
        if ((getSendFriendRequestMethod = AppFriendServiceGrpc.getSendFriendRequestMethod) == null) {
          // The chained assignment stores the new descriptor in the field and the local together,
          // so the value returned is exactly the one published. generateFullMethodName joins the
          // service and method names with a slash, giving
          // live.bunch.app.friend.v1.AppFriendService/SendFriendRequest. Renaming either string
          // changes the path the call is sent on.
          AppFriendServiceGrpc.getSendFriendRequestMethod = getSendFriendRequestMethod =
              io.grpc.MethodDescriptor.<SendFriendRequestRequest, SendFriendRequestResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.friend.v1.AppFriendService", "SendFriendRequest"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  SendFriendRequestRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  SendFriendRequestResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returning the local rather than re-reading the field avoids a second volatile read and
    // returns exactly the value checked above.
    return getSendFriendRequestMethod;
  }

  /**
   * The same lazy pattern repeats for each remaining call, and each cache field is read and
   * written only by its own accessor.
   */
  private static volatile io.grpc.MethodDescriptor<DismissFriendRequestRequest,
      DismissFriendRequestResponse> getDismissFriendRequestMethod;

  /**
   * Lazily builds the unary descriptor for DismissFriendRequest, using the same double-checked
   * steps as the accessor above.
   */
  public static io.grpc.MethodDescriptor<DismissFriendRequestRequest,
      DismissFriendRequestResponse> getDismissFriendRequestMethod() {
    io.grpc.MethodDescriptor<DismissFriendRequestRequest, DismissFriendRequestResponse> getDismissFriendRequestMethod;
    if ((getDismissFriendRequestMethod = AppFriendServiceGrpc.getDismissFriendRequestMethod) == null) {
      synchronized (AppFriendServiceGrpc.class) {
        if ((getDismissFriendRequestMethod = AppFriendServiceGrpc.getDismissFriendRequestMethod) == null) {
          // Each marshaller receives a default instance, which it uses to parse incoming bytes
          // into that message type. Calling getDefaultInstance also loads the message class, whose
          // static block creates and registers the default instance.
          AppFriendServiceGrpc.getDismissFriendRequestMethod = getDismissFriendRequestMethod =
              io.grpc.MethodDescriptor.<DismissFriendRequestRequest, DismissFriendRequestResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.friend.v1.AppFriendService", "DismissFriendRequest"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  DismissFriendRequestRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  DismissFriendRequestResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Once the descriptor is set, later calls skip the lock and return it here directly.
    return getDismissFriendRequestMethod;
  }

  /**
   * This field caches the descriptor for the pending-requests listing call.
   */
  private static volatile io.grpc.MethodDescriptor<ListPendingFriendRequestsRequest,
      ListPendingFriendRequestsResponse> getListPendingFriendRequestsMethod;

  /**
   * Builds the ListPendingFriendRequests descriptor as a unary call: one request and one response,
   * not a stream, even though the result is a listing.
   */
  public static io.grpc.MethodDescriptor<ListPendingFriendRequestsRequest,
      ListPendingFriendRequestsResponse> getListPendingFriendRequestsMethod() {
    io.grpc.MethodDescriptor<ListPendingFriendRequestsRequest, ListPendingFriendRequestsResponse> getListPendingFriendRequestsMethod;
    if ((getListPendingFriendRequestsMethod = AppFriendServiceGrpc.getListPendingFriendRequestsMethod) == null) {
      synchronized (AppFriendServiceGrpc.class) {
        if ((getListPendingFriendRequestsMethod = AppFriendServiceGrpc.getListPendingFriendRequestsMethod) == null) {
          // The service name string must match across all accessors, since every full method name
          // is built from it.
          AppFriendServiceGrpc.getListPendingFriendRequestsMethod = getListPendingFriendRequestsMethod =
              io.grpc.MethodDescriptor.<ListPendingFriendRequestsRequest, ListPendingFriendRequestsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.friend.v1.AppFriendService", "ListPendingFriendRequests"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ListPendingFriendRequestsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ListPendingFriendRequestsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the shared descriptor, built at most once because it is only created while the class
    // lock is held.
    return getListPendingFriendRequestsMethod;
  }

  /**
   * This field caches the descriptor for the accept call, whose message types appear earlier in
   * this package.
   */
  private static volatile io.grpc.MethodDescriptor<AcceptFriendRequestRequest,
      AcceptFriendRequestResponse> getAcceptFriendRequestMethod;

  /**
   * AcceptFriendRequestRequest carries the requestor account id as field 1 and is built through
   * its Builder, whose setter throws NullPointerException on a null id.
   * AcceptFriendRequestResponse holds its result as an int: getResult maps 0 to RESULT_OK, and any
   * other number, such as 5, makes forNumber return null and is then reported as UNRECOGNIZED.
   */
  public static io.grpc.MethodDescriptor<AcceptFriendRequestRequest,
      AcceptFriendRequestResponse> getAcceptFriendRequestMethod() {
    io.grpc.MethodDescriptor<AcceptFriendRequestRequest, AcceptFriendRequestResponse> getAcceptFriendRequestMethod;
    if ((getAcceptFriendRequestMethod = AppFriendServiceGrpc.getAcceptFriendRequestMethod) == null) {
      synchronized (AppFriendServiceGrpc.class) {
        if ((getAcceptFriendRequestMethod = AppFriendServiceGrpc.getAcceptFriendRequestMethod) == null) {
          // The marshallers built here from the two default instances are the only code path in
          // this file that turns those messages into bytes and back.
          AppFriendServiceGrpc.getAcceptFriendRequestMethod = getAcceptFriendRequestMethod =
              io.grpc.MethodDescriptor.<AcceptFriendRequestRequest, AcceptFriendRequestResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.friend.v1.AppFriendService", "AcceptFriendRequest"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  AcceptFriendRequestRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  AcceptFriendRequestResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Callers receive this same descriptor instance every time after the first build.
    return getAcceptFriendRequestMethod;
  }

  /**
   * This field caches the descriptor for RemoveFriend.
   */
  private static volatile io.grpc.MethodDescriptor<RemoveFriendRequest,
      RemoveFriendResponse> getRemoveFriendMethod;

  /**
   * Builds the RemoveFriend descriptor with a unary call type and marshallers for
   * RemoveFriendRequest and RemoveFriendResponse.
   */
  public static io.grpc.MethodDescriptor<RemoveFriendRequest,
      RemoveFriendResponse> getRemoveFriendMethod() {
    io.grpc.MethodDescriptor<RemoveFriendRequest, RemoveFriendResponse> getRemoveFriendMethod;
    if ((getRemoveFriendMethod = AppFriendServiceGrpc.getRemoveFriendMethod) == null) {
      synchronized (AppFriendServiceGrpc.class) {
        if ((getRemoveFriendMethod = AppFriendServiceGrpc.getRemoveFriendMethod) == null) {
          // The method name given here, RemoveFriend, differs from the message type names, so only
          // this string sets the path.
          AppFriendServiceGrpc.getRemoveFriendMethod = getRemoveFriendMethod =
              io.grpc.MethodDescriptor.<RemoveFriendRequest, RemoveFriendResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.friend.v1.AppFriendService", "RemoveFriend"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  RemoveFriendRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  RemoveFriendResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getRemoveFriendMethod;
  }

  /**
   * This field caches the descriptor for rejecting a friend suggestion.
   */
  private static volatile io.grpc.MethodDescriptor<RejectFriendSuggestionRequest,
      RejectFriendSuggestionResponse> getRejectFriendSuggestionMethod;

  /**
   * Builds the RejectFriendSuggestion descriptor lazily as a unary call, following the same
   * locking steps as the accessors above.
   */
  public static io.grpc.MethodDescriptor<RejectFriendSuggestionRequest,
      RejectFriendSuggestionResponse> getRejectFriendSuggestionMethod() {
    io.grpc.MethodDescriptor<RejectFriendSuggestionRequest, RejectFriendSuggestionResponse> getRejectFriendSuggestionMethod;
    if ((getRejectFriendSuggestionMethod = AppFriendServiceGrpc.getRejectFriendSuggestionMethod) == null) {
      synchronized (AppFriendServiceGrpc.class) {
        if ((getRejectFriendSuggestionMethod = AppFriendServiceGrpc.getRejectFriendSuggestionMethod) == null) {
          // Both marshallers are tied to this call's own message types, so passing another message
          // type to this descriptor does not compile.
          AppFriendServiceGrpc.getRejectFriendSuggestionMethod = getRejectFriendSuggestionMethod =
              io.grpc.MethodDescriptor.<RejectFriendSuggestionRequest, RejectFriendSuggestionResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.friend.v1.AppFriendService", "RejectFriendSuggestion"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  RejectFriendSuggestionRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  RejectFriendSuggestionResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getRejectFriendSuggestionMethod;
  }

  /**
   * This field caches the descriptor for ListFriends, the only streaming call in this class.
   */
  private static volatile io.grpc.MethodDescriptor<ListFriendsRequest,
      ListFriendsResponse> getListFriendsMethod;

  /**
   * ListFriends is the only descriptor marked SERVER_STREAMING: a caller sends one
   * ListFriendsRequest and then reads a sequence of ListFriendsResponse messages, each parsed by
   * the response marshaller. Changing the type to UNARY would change how every client and server
   * handles this call.
   */
  public static io.grpc.MethodDescriptor<ListFriendsRequest,
      ListFriendsResponse> getListFriendsMethod() {
    io.grpc.MethodDescriptor<ListFriendsRequest, ListFriendsResponse> getListFriendsMethod;
    if ((getListFriendsMethod = AppFriendServiceGrpc.getListFriendsMethod) == null) {
      synchronized (AppFriendServiceGrpc.class) {
        if ((getListFriendsMethod = AppFriendServiceGrpc.getListFriendsMethod) == null) {
          // The call type is fixed when the descriptor is built, and the descriptor is cached
          // after that, so it cannot change while the process runs.
          AppFriendServiceGrpc.getListFriendsMethod = getListFriendsMethod =
              io.grpc.MethodDescriptor.<ListFriendsRequest, ListFriendsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.friend.v1.AppFriendService", "ListFriends"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ListFriendsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ListFriendsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getListFriendsMethod;
  }

  /**
   * This field caches the descriptor for ListSuggestedFriends.
   */
  private static volatile io.grpc.MethodDescriptor<ListSuggestedFriendsRequest,
      ListSuggestedFriendsResponse> getListSuggestedFriendsMethod;

  /**
   * Builds ListSuggestedFriends as a unary call, so the whole set of suggestions comes back in a
   * single response message.
   */
  public static io.grpc.MethodDescriptor<ListSuggestedFriendsRequest,
      ListSuggestedFriendsResponse> getListSuggestedFriendsMethod() {
    io.grpc.MethodDescriptor<ListSuggestedFriendsRequest, ListSuggestedFriendsResponse> getListSuggestedFriendsMethod;
    if ((getListSuggestedFriendsMethod = AppFriendServiceGrpc.getListSuggestedFriendsMethod) == null) {
      synchronized (AppFriendServiceGrpc.class) {
        if ((getListSuggestedFriendsMethod = AppFriendServiceGrpc.getListSuggestedFriendsMethod) == null) {
          // Like the other accessors, this one writes the field only inside the lock, after the
          // second null check.
          AppFriendServiceGrpc.getListSuggestedFriendsMethod = getListSuggestedFriendsMethod =
              io.grpc.MethodDescriptor.<ListSuggestedFriendsRequest, ListSuggestedFriendsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.friend.v1.AppFriendService", "ListSuggestedFriends"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ListSuggestedFriendsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ListSuggestedFriendsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getListSuggestedFriendsMethod;
  }

  /**
   * This field caches the descriptor for GetNonFriendDetails.
   */
  private static volatile io.grpc.MethodDescriptor<GetNonFriendDetailsRequest,
      GetNonFriendDetailsResponse> getGetNonFriendDetailsMethod;

  /**
   * Builds the GetNonFriendDetails descriptor lazily as a unary call with marshallers for its own
   * request and response types.
   */
  public static io.grpc.MethodDescriptor<GetNonFriendDetailsRequest,
      GetNonFriendDetailsResponse> getGetNonFriendDetailsMethod() {
    io.grpc.MethodDescriptor<GetNonFriendDetailsRequest, GetNonFriendDetailsResponse> getGetNonFriendDetailsMethod;
    if ((getGetNonFriendDetailsMethod = AppFriendServiceGrpc.getGetNonFriendDetailsMethod) == null) {
      synchronized (AppFriendServiceGrpc.class) {
        if ((getGetNonFriendDetailsMethod = AppFriendServiceGrpc.getGetNonFriendDetailsMethod) == null) {
          // The method name string GetNonFriendDetails is joined with the service name to form the
          // path the call is sent on.
          AppFriendServiceGrpc.getGetNonFriendDetailsMethod = getGetNonFriendDetailsMethod =
              io.grpc.MethodDescriptor.<GetNonFriendDetailsRequest, GetNonFriendDetailsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.friend.v1.AppFriendService", "GetNonFriendDetails"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetNonFriendDetailsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetNonFriendDetailsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetNonFriendDetailsMethod;
  }

  /**
   * This field caches the descriptor for ListFriendProspects.
   */
  private static volatile io.grpc.MethodDescriptor<ListFriendProspectsRequest,
      ListFriendProspectsResponse> getListFriendProspectsMethod;

  /**
   * Builds ListFriendProspects as a unary call returning a single ListFriendProspectsResponse.
   */
  public static io.grpc.MethodDescriptor<ListFriendProspectsRequest,
      ListFriendProspectsResponse> getListFriendProspectsMethod() {
    io.grpc.MethodDescriptor<ListFriendProspectsRequest, ListFriendProspectsResponse> getListFriendProspectsMethod;
    if ((getListFriendProspectsMethod = AppFriendServiceGrpc.getListFriendProspectsMethod) == null) {
      synchronized (AppFriendServiceGrpc.class) {
        if ((getListFriendProspectsMethod = AppFriendServiceGrpc.getListFriendProspectsMethod) == null) {
          // Local tracing sampling is switched on for this call, as it is for every descriptor in
          // the class.
          AppFriendServiceGrpc.getListFriendProspectsMethod = getListFriendProspectsMethod =
              io.grpc.MethodDescriptor.<ListFriendProspectsRequest, ListFriendProspectsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.friend.v1.AppFriendService", "ListFriendProspects"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ListFriendProspectsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ListFriendProspectsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getListFriendProspectsMethod;
  }

  /**
   * This field caches the descriptor for InviteFriendProspects, the last call described here.
   */
  private static volatile io.grpc.MethodDescriptor<InviteFriendProspectsRequest,
      InviteFriendProspectsResponse> getInviteFriendProspectsMethod;

  /**
   * Builds the InviteFriendProspects descriptor lazily as a unary call, following the same locking
   * and caching steps as the ten accessors above.
   */
  public static io.grpc.MethodDescriptor<InviteFriendProspectsRequest,
      InviteFriendProspectsResponse> getInviteFriendProspectsMethod() {
    io.grpc.MethodDescriptor<InviteFriendProspectsRequest, InviteFriendProspectsResponse> getInviteFriendProspectsMethod;
    if ((getInviteFriendProspectsMethod = AppFriendServiceGrpc.getInviteFriendProspectsMethod) == null) {
      synchronized (AppFriendServiceGrpc.class) {
        if ((getInviteFriendProspectsMethod = AppFriendServiceGrpc.getInviteFriendProspectsMethod) == null) {
          // Its marshallers come from the InviteFriendProspectsRequest and
          // InviteFriendProspectsResponse default instances, each loaded the first time this
          // builder runs.
          AppFriendServiceGrpc.getInviteFriendProspectsMethod = getInviteFriendProspectsMethod =
              io.grpc.MethodDescriptor.<InviteFriendProspectsRequest, InviteFriendProspectsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "live.bunch.app.friend.v1.AppFriendService", "InviteFriendProspects"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  InviteFriendProspectsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  InviteFriendProspectsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the cached descriptor; the first call pays for the lock and the build, and later
    // calls only read the volatile field.
    return getInviteFriendProspectsMethod;
  }
}
