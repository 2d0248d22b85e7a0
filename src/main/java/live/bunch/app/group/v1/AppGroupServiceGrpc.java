/*
 * Builds and caches gRPC method descriptors for the seven calls of the service
 * "live.bunch.app.group.v1.AppGroupService". Each public getter returns its descriptor and builds
 * it on first use. The first read happens without a lock; building happens under the class-wide
 * lock, followed by a second check. Two calls are server-streaming and five are unary. Each
 * request and response marshaller is made by ProtoLiteUtils from the message type's default
 * instance. The only shared state is the seven cache fields, and the getters may be called in any
 * order from any thread.
 */
package live.bunch.app.group.v1;

import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;

/**
 * Holds only static members. Callers use the returned descriptors to start calls or register
 * handlers for the matching method names.
 */
public final class AppGroupServiceGrpc {
    /**
     * Each cache field stays null until its getter first runs. The fields are volatile so that a
     * thread reading outside the lock sees either null or a fully built descriptor, never a partly
     * built one.
     */
    private static volatile MethodDescriptor<AddFriendsToGroupRequest, AddFriendsToGroupResponse> getAddFriendsToGroupMethod = null;
    private static volatile MethodDescriptor<CreateGroupRequest, CreateGroupResponse> getCreateGroupMethod = null;
    private static volatile MethodDescriptor<KickGroupMembersRequest, KickGroupMembersResponse> getKickGroupMembersMethod = null;
    private static volatile MethodDescriptor<LeaveGroupRequest, LeaveGroupResponse> getLeaveGroupMethod = null;
    private static volatile MethodDescriptor<ListGroupDetailsByClubIdRequest, ListGroupDetailsByClubIdResponse> getListGroupDetailsByClubIdMethod = null;
    private static volatile MethodDescriptor<ListGroupMembersRequest, ListGroupMembersResponse> getListGroupMembersMethod = null;
    private static volatile MethodDescriptor<UpdateGroupRequest, UpdateGroupResponse> getUpdateGroupMethod = null;

    /**
     * The private constructor stops instantiation, since the class is only a holder for static
     * getters.
     */
    private AppGroupServiceGrpc() {
    }

    /**
     * Describes ListGroupDetailsByClubId as SERVER_STREAMING: one request goes out and the server
     * may send back many ListGroupDetailsByClubIdResponse messages.
     */
    public static MethodDescriptor<ListGroupDetailsByClubIdRequest, ListGroupDetailsByClubIdResponse> getListGroupDetailsByClubIdMethod() {
        // Reading the volatile field once into a local keeps the common path to a single volatile
        // read once the descriptor exists.
        MethodDescriptor<ListGroupDetailsByClubIdRequest, ListGroupDetailsByClubIdResponse> method = getListGroupDetailsByClubIdMethod;
        if (method == null) {
            // All seven getters lock the same class object. While one descriptor is being built,
            // the others wait too, but only on their first, uncached call.
            synchronized (AppGroupServiceGrpc.class) {
                // The field is read again under the lock because another thread may have built and
                // stored the descriptor after the unlocked check. Without this second read, two
                // threads could each build a descriptor, and callers could get different
                // instances.
                method = getListGroupDetailsByClubIdMethod;
                if (method == null) {
                    // generateFullMethodName joins the service and method names with a slash,
                    // giving "live.bunch.app.group.v1.AppGroupService/ListGroupDetailsByClubId".
                    // Each marshaller uses the default instance as the prototype for parsing
                    // incoming bytes.
                    method = io.grpc.MethodDescriptor
                            .<ListGroupDetailsByClubIdRequest, ListGroupDetailsByClubIdResponse>newBuilder()
                            .setType(MethodDescriptor.MethodType.SERVER_STREAMING)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName("live.bunch.app.group.v1.AppGroupService",
                                    "ListGroupDetailsByClubId"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(ProtoLiteUtils.marshaller(
                                    ListGroupDetailsByClubIdRequest.getDefaultInstance()))
                            .setResponseMarshaller(ProtoLiteUtils.marshaller(
                                    ListGroupDetailsByClubIdResponse.getDefaultInstance()))
                            .build();
                    // The field is assigned only after build() returns, so the unlocked read at
                    // the top never sees a half-set descriptor.
                    getListGroupDetailsByClubIdMethod = method;
                }
            }
        }
        // The method returns the local copy rather than re-reading the field. On every path this
        // local holds the non-null descriptor.
        return method;
    }

    /**
     * Describes ListGroupMembers as SERVER_STREAMING: one ListGroupMembersRequest, and any number
     * of ListGroupMembersResponse messages back. It follows the same lazy, double-checked build as
     * the other getters.
     */
    public static MethodDescriptor<ListGroupMembersRequest, ListGroupMembersResponse> getListGroupMembersMethod() {
        MethodDescriptor<ListGroupMembersRequest, ListGroupMembersResponse> method = getListGroupMembersMethod;
        if (method == null) {
            synchronized (AppGroupServiceGrpc.class) {
                method = getListGroupMembersMethod;
                if (method == null) {
                    method = io.grpc.MethodDescriptor
                            .<ListGroupMembersRequest, ListGroupMembersResponse>newBuilder()
                            .setType(MethodDescriptor.MethodType.SERVER_STREAMING)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName("live.bunch.app.group.v1.AppGroupService",
                                    "ListGroupMembers"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(ProtoLiteUtils.marshaller(
                                    ListGroupMembersRequest.getDefaultInstance()))
                            .setResponseMarshaller(ProtoLiteUtils.marshaller(
                                    ListGroupMembersResponse.getDefaultInstance()))
                            .build();
                    getListGroupMembersMethod = method;
                }
            }
        }
        return method;
    }

    /**
     * Describes CreateGroup as UNARY, meaning exactly one CreateGroupRequest and one
     * CreateGroupResponse. The full method name ends in "/CreateGroup".
     */
    public static MethodDescriptor<CreateGroupRequest, CreateGroupResponse> getCreateGroupMethod() {
        MethodDescriptor<CreateGroupRequest, CreateGroupResponse> method = getCreateGroupMethod;
        if (method == null) {
            synchronized (AppGroupServiceGrpc.class) {
                method = getCreateGroupMethod;
                if (method == null) {
                    method = io.grpc.MethodDescriptor
                            .<CreateGroupRequest, CreateGroupResponse>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName("live.bunch.app.group.v1.AppGroupService",
                                    "CreateGroup"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(ProtoLiteUtils.marshaller(
                                    CreateGroupRequest.getDefaultInstance()))
                            .setResponseMarshaller(ProtoLiteUtils.marshaller(
                                    CreateGroupResponse.getDefaultInstance()))
                            .build();
                    // Storing the descriptor here means every later caller, on any thread, gets
                    // this same instance.
                    getCreateGroupMethod = method;
                }
            }
        }
        return method;
    }

    /**
     * Describes UpdateGroup as UNARY, pairing UpdateGroupRequest with UpdateGroupResponse under
     * "AppGroupService/UpdateGroup".
     */
    public static MethodDescriptor<UpdateGroupRequest, UpdateGroupResponse> getUpdateGroupMethod() {
        MethodDescriptor<UpdateGroupRequest, UpdateGroupResponse> method = getUpdateGroupMethod;
        if (method == null) {
            synchronized (AppGroupServiceGrpc.class) {
                method = getUpdateGroupMethod;
                if (method == null) {
                    method = io.grpc.MethodDescriptor
                            .<UpdateGroupRequest, UpdateGroupResponse>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName("live.bunch.app.group.v1.AppGroupService",
                                    "UpdateGroup"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(ProtoLiteUtils.marshaller(
                                    UpdateGroupRequest.getDefaultInstance()))
                            .setResponseMarshaller(ProtoLiteUtils.marshaller(
                                    UpdateGroupResponse.getDefaultInstance()))
                            .build();
                    getUpdateGroupMethod = method;
                }
            }
        }
        return method;
    }

    /**
     * Describes AddFriendsToGroup as UNARY. The request marshaller is built from
     * AddFriendsToGroupRequest.getDefaultInstance(), whose static initializer creates and
     * registers that default before this builder reads it. The reply carries a result such as
     * RESULT_GROUP_FULL.
     */
    public static MethodDescriptor<AddFriendsToGroupRequest, AddFriendsToGroupResponse> getAddFriendsToGroupMethod() {
        MethodDescriptor<AddFriendsToGroupRequest, AddFriendsToGroupResponse> method = getAddFriendsToGroupMethod;
        if (method == null) {
            synchronized (AppGroupServiceGrpc.class) {
                method = getAddFriendsToGroupMethod;
                if (method == null) {
                    method = io.grpc.MethodDescriptor
                            .<AddFriendsToGroupRequest, AddFriendsToGroupResponse>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName("live.bunch.app.group.v1.AppGroupService",
                                    "AddFriendsToGroup"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(ProtoLiteUtils.marshaller(
                                    AddFriendsToGroupRequest.getDefaultInstance()))
                            .setResponseMarshaller(ProtoLiteUtils.marshaller(
                                    AddFriendsToGroupResponse.getDefaultInstance()))
                            .build();
                    // Stored after building, under the same lock as every other getter.
                    getAddFriendsToGroupMethod = method;
                }
            }
        }
        return method;
    }

    /**
     * Describes LeaveGroup as UNARY, pairing LeaveGroupRequest with LeaveGroupResponse.
     */
    public static MethodDescriptor<LeaveGroupRequest, LeaveGroupResponse> getLeaveGroupMethod() {
        MethodDescriptor<LeaveGroupRequest, LeaveGroupResponse> method = getLeaveGroupMethod;
        if (method == null) {
            synchronized (AppGroupServiceGrpc.class) {
                method = getLeaveGroupMethod;
                if (method == null) {
                    method = io.grpc.MethodDescriptor
                            .<LeaveGroupRequest, LeaveGroupResponse>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName("live.bunch.app.group.v1.AppGroupService",
                                    "LeaveGroup"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(ProtoLiteUtils.marshaller(
                                    LeaveGroupRequest.getDefaultInstance()))
                            .setResponseMarshaller(ProtoLiteUtils.marshaller(
                                    LeaveGroupResponse.getDefaultInstance()))
                            .build();
                    getLeaveGroupMethod = method;
                }
            }
        }
        return method;
    }

    /**
     * Describes KickGroupMembers as UNARY, pairing KickGroupMembersRequest with
     * KickGroupMembersResponse.
     */
    public static MethodDescriptor<KickGroupMembersRequest, KickGroupMembersResponse> getKickGroupMembersMethod() {
        MethodDescriptor<KickGroupMembersRequest, KickGroupMembersResponse> method = getKickGroupMembersMethod;
        if (method == null) {
            synchronized (AppGroupServiceGrpc.class) {
                method = getKickGroupMembersMethod;
                if (method == null) {
                    method = io.grpc.MethodDescriptor
                            .<KickGroupMembersRequest, KickGroupMembersResponse>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName("live.bunch.app.group.v1.AppGroupService",
                                    "KickGroupMembers"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(ProtoLiteUtils.marshaller(
                                    KickGroupMembersRequest.getDefaultInstance()))
                            .setResponseMarshaller(ProtoLiteUtils.marshaller(
                                    KickGroupMembersResponse.getDefaultInstance()))
                            .build();
                    getKickGroupMembersMethod = method;
                }
            }
        }
        // Returns the cached or newly built descriptor. Repeated calls return the identical
        // object.
        return method;
    }
}
