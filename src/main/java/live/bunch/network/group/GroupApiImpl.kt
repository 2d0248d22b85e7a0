/*
 * Implements GroupApi over a gRPC coroutine stub: each method builds a protobuf request from model
 * ids, calls the stub, and turns the reply back into model types. The two listing methods return
 * Flows. mapToGroupMembersList or mapToGroupsList maps their protobuf responses to model lists,
 * and the result is then passed through wrapErrors. The five mutating methods are suspend calls
 * whose body runs inside wrapRequest, which yields the ApiResult; any server result other than
 * RESULT_OK is thrown as an exception there. Requests are built before wrapRequest starts, so an
 * exception from toProto reaches the caller directly instead of going to wrapRequest.
 */
package live.bunch.network.group

import kotlinx.coroutines.flow.Flow

import live.bunch.app.group.v1.AddFriendsToGroupRequest
import live.bunch.app.group.v1.AddFriendsToGroupResponse
import live.bunch.app.group.v1.AppGroupServiceGrpcKt
import live.bunch.app.group.v1.CreateGroupRequest
import live.bunch.app.group.v1.CreateGroupResponse
import live.bunch.app.group.v1.KickGroupMembersRequest
import live.bunch.app.group.v1.KickGroupMembersResponse
import live.bunch.app.group.v1.LeaveGroupRequest
import live.bunch.app.group.v1.LeaveGroupResponse
import live.bunch.app.group.v1.ListGroupDetailsByClubIdRequest
import live.bunch.app.group.v1.ListGroupMembersRequest
import live.bunch.app.group.v1.UpdateGroupRequest
import live.bunch.app.group.v1.UpdateGroupResponse
import live.bunch.model.AccountId
import live.bunch.model.chat.Group
import live.bunch.model.chat.GroupId
import live.bunch.model.chat.GroupMember
import live.bunch.model.chat.GroupType
import live.bunch.model.clubs.ClubId
import live.bunch.model.v1.GroupName
import live.bunch.network.ApiResult
import live.bunch.network.ClientHolder
import live.bunch.network.UnrecognizedException
import live.bunch.network.toModel
import live.bunch.network.toProto
import live.bunch.network.wrapErrors
import live.bunch.network.wrapRequest

/**
 * The stub is fetched from client on every call, and each method chooses authenticated() or
 * authenticatedWithoutLogging() at that moment rather than holding a stub.
 */
class GroupApiImpl(
    private val client: ClientHolder<AppGroupServiceGrpcKt.AppGroupServiceCoroutineStub>,
) : GroupApi {

    /**
     * Only this method uses authenticatedWithoutLogging() instead of authenticated(). Each
     * response message in the stream becomes one complete member list downstream.
     */
    override fun listGroupMembers(groupId: GroupId): Flow<List<GroupMember>> {
        val request = ListGroupMembersRequest
            .newBuilder()
            .setGroupId(groupId.toProto())
            .build()
        // wrapErrors is applied last, so it receives the already mapped flow rather than the raw
        // protobuf responses.
        return client
            .authenticatedWithoutLogging()
            .listGroupMembers(request)
            .mapToGroupMembersList()
            .wrapErrors()
    }

    override fun listGroupDetails(clubId: ClubId): Flow<List<Group>> {
        val request = ListGroupDetailsByClubIdRequest
            .newBuilder()
            .setClubId(clubId.toProto())
            .build()
        // Each ListGroupDetailsByClubIdResponse becomes one List<Group>; a response with no group
        // details still emits, as an empty list.
        return client
            .authenticated()
            .listGroupDetailsByClubId(request)
            .mapToGroupsList()
            .wrapErrors()
    }

    /**
     * members go into the request's additional members field, and an empty list adds none. On
     * RESULT_OK the response's group is mapped to the model Group and returned.
     */
    override suspend fun createGroup(
        groupType: GroupType,
        members: List<AccountId>,
    ): ApiResult<Group> {
        val request = CreateGroupRequest
            .newBuilder()
            .setGroupType(groupType.toProto())
            .addAllAdditionalMembers(members.map { it.toProto() })
            .build()

        // The network call and every exception thrown for a non-OK result happen inside this
        // block, and wrapRequest turns its outcome into the returned ApiResult.
        return wrapRequest {
            val serverResponse = client
                .authenticated()
                .createGroup(request)

            // This when is the block's value; every branch except RESULT_OK throws, so a Group is
            // produced only for RESULT_OK.
            when (serverResponse.result) {
                CreateGroupResponse.Result.RESULT_OK -> {
                    serverResponse.group.toModel()
                }

                CreateGroupResponse.Result.RESULT_INVALID_GROUP_TYPE -> {
                    throw InvalidGroupTypeException()
                }

                CreateGroupResponse.Result.RESULT_NAME_MODERATION_FAILED -> {
                    throw GroupNameModerationFailedException()
                }

                // UNRECOGNIZED is the protobuf enum value for a numeric result this generated code
                // doesn't know. It is grouped with null so that any unknown result ends in
                // UnrecognizedException.
                CreateGroupResponse.Result.UNRECOGNIZED, null -> {
                    throw UnrecognizedException()
                }
            }
        }
    }

    /**
     * Follows the same request-and-check path as createGroup but returns Unit. RESULT_GROUP_FULL
     * is handled only here and maps to GroupFullException.
     */
    override suspend fun addFriendsToGroup(
        groupId: GroupId,
        membersToAdd: List<AccountId>,
    ): ApiResult<Unit> {
        val request = AddFriendsToGroupRequest
            .newBuilder()
            .setGroupId(groupId.toProto())
            .addAllMembersToAdd(membersToAdd.map { it.toProto() })
            .build()

        return wrapRequest {
            val serverResponse = client
                .authenticated()
                .addFriendsToGroup(request)

            when (serverResponse.result) {
                AddFriendsToGroupResponse.Result.RESULT_OK -> {
                    Unit
                }

                AddFriendsToGroupResponse.Result.RESULT_INVALID_GROUP_TYPE -> {
                    throw InvalidGroupTypeException()
                }

                AddFriendsToGroupResponse.Result.RESULT_GROUP_FULL -> {
                    throw GroupFullException()
                }

                AddFriendsToGroupResponse.Result.UNRECOGNIZED, null -> {
                    throw UnrecognizedException()
                }
            }
        }
    }

    /**
     * Sends only the group id. Unlike createGroup and updateGroup, there is no name moderation
     * result here; the only failures are invalid group type and unrecognized.
     */
    override suspend fun leaveGroup(groupId: GroupId): ApiResult<Unit> {
        val request = LeaveGroupRequest
            .newBuilder()
            .setGroupId(groupId.toProto())
            .build()

        return wrapRequest {
            val serverResponse = client
                .authenticated()
                .leaveGroup(request)

            when (serverResponse.result) {
                LeaveGroupResponse.Result.RESULT_OK -> {
                    Unit
                }

                LeaveGroupResponse.Result.RESULT_INVALID_GROUP_TYPE -> {
                    throw InvalidGroupTypeException()
                }

                LeaveGroupResponse.Result.UNRECOGNIZED, null -> {
                    throw UnrecognizedException()
                }
            }
        }
    }

    /**
     * membersToKick fills the request's membersToRemove field; the result handling is the same as
     * in leaveGroup.
     */
    override suspend fun kickGroupMembers(
        groupId: GroupId,
        membersToKick: List<AccountId>,
    ): ApiResult<Unit> {
        val request = KickGroupMembersRequest
            .newBuilder()
            .setGroupId(groupId.toProto())
            .addAllMembersToRemove(membersToKick.map { it.toProto() })
            .build()

        return wrapRequest {
            val serverResponse = client
                .authenticated()
                .kickGroupMembers(request)

            when (serverResponse.result) {
                KickGroupMembersResponse.Result.RESULT_OK -> {
                    Unit
                }

                KickGroupMembersResponse.Result.RESULT_INVALID_GROUP_TYPE -> {
                    throw InvalidGroupTypeException()
                }

                KickGroupMembersResponse.Result.UNRECOGNIZED, null -> {
                    throw UnrecognizedException()
                }
            }
        }
    }

    /**
     * The plain name string is wrapped in a GroupName message and sent as given, with no trimming
     * or check here. A rejected name comes back as RESULT_NAME_MODERATION_FAILED and is thrown as
     * GroupNameModerationFailedException.
     */
    override suspend fun updateGroup(
        groupId: GroupId,
        groupName: String,
    ): ApiResult<Unit> {
        val groupNameProto = GroupName
            .newBuilder()
            .setName(groupName)
            .build()
        val request = UpdateGroupRequest
            .newBuilder()
            .setGroupId(groupId.toProto())
            .setGroupName(groupNameProto)
            .build()

        return wrapRequest {
            val serverResponse = client
                .authenticated()
                .updateGroup(request)

            when (serverResponse.result) {
                UpdateGroupResponse.Result.RESULT_OK -> {
                    Unit
                }

                UpdateGroupResponse.Result.RESULT_INVALID_GROUP_TYPE -> {
                    throw InvalidGroupTypeException()
                }

                UpdateGroupResponse.Result.RESULT_NAME_MODERATION_FAILED -> {
                    throw GroupNameModerationFailedException()
                }

                UpdateGroupResponse.Result.UNRECOGNIZED, null -> {
                    throw UnrecognizedException()
                }
            }
        }
    }
}
