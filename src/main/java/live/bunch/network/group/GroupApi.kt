/*
 * Declares the group operations: two reads that return Flow streams of member or group lists, and
 * suspending writes that each return an ApiResult, carrying a Group only from creation and Unit
 * otherwise.
 */
package live.bunch.network.group

import kotlinx.coroutines.flow.Flow

import live.bunch.model.AccountId
import live.bunch.model.chat.Group
import live.bunch.model.chat.GroupId
import live.bunch.model.chat.GroupMember
import live.bunch.model.chat.GroupType
import live.bunch.model.clubs.ClubId
import live.bunch.network.ApiResult

interface GroupApi {

    /**
     * Returns a Flow rather than suspending, so callers collect it to receive each list it emits.
     */
    fun listGroupMembers(groupId: GroupId): Flow<List<GroupMember>>

    fun listGroupDetails(clubId: ClubId): Flow<List<Group>>

    suspend fun createGroup(
        groupType: GroupType,
        members: List<AccountId>
    ): ApiResult<Group>

    suspend fun addFriendsToGroup(
        groupId: GroupId,
        membersToAdd: List<AccountId>
    ): ApiResult<Unit>

    suspend fun leaveGroup(groupId: GroupId): ApiResult<Unit>

    suspend fun kickGroupMembers(
        groupId: GroupId,
        membersToKick: List<AccountId>
    ): ApiResult<Unit>

    suspend fun updateGroup(
        groupId: GroupId,
        groupName: String
    ): ApiResult<Unit>
}
