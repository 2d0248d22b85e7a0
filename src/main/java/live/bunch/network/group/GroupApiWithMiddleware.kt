/*
 * Decorates a GroupApi so that each call is first described to an ApiMiddleware as a Meta holding
 * the method name and its arguments keyed by parameter name. The lambda handed to the middleware
 * pulls those arguments back out of the Meta it receives and forwards them to the wrapped api.
 * Flow-returning reads go through onPerformApiCall, and suspending writes go through
 * onPerformSuspendingApiCall.
 */
package live.bunch.network.group

import kotlinx.coroutines.flow.Flow

import live.bunch.middleware.ApiMiddleware
import live.bunch.model.AccountId
import live.bunch.model.chat.Group
import live.bunch.model.chat.GroupId
import live.bunch.model.chat.GroupMember
import live.bunch.model.chat.GroupType
import live.bunch.model.clubs.ClubId
import live.bunch.network.ApiResult

/**
 * Routes every [GroupApi] call through [middleware], passing the call's arguments
 * by name and reading them back when the original api is invoked.
 */
internal class GroupApiWithMiddleware(
    private val original: GroupApi,
    private val middleware: ApiMiddleware
) : GroupApi {

    /**
     * The map keys must match the keys read in the lambda below. A misspelt key yields null, and
     * the cast to the non-null GroupId then throws.
     */
    override fun listGroupMembers(groupId: GroupId): Flow<List<GroupMember>> =
        middleware.onPerformApiCall(
            ApiMiddleware.Meta(
                "listGroupMembers",
                mapOf(
                    "groupId" to groupId
                ),
                emptySet()
            )
        ) {
            // The argument is read from the Meta rather than from the captured groupId, so a Meta
            // with altered parameters changes what the wrapped api receives.
            original.listGroupMembers(
                it.functionParameters["groupId"] as GroupId
            )
        }

    override fun listGroupDetails(clubId: ClubId): Flow<List<Group>> =
        middleware.onPerformApiCall(
            ApiMiddleware.Meta(
                "listGroupDetails",
                mapOf(
                    "clubId" to clubId
                ),
                emptySet()
            )
        ) {
            original.listGroupDetails(
                it.functionParameters["clubId"] as ClubId
            )
        }

    /**
     * Suspending calls use onPerformSuspendingApiCall, because the lambda must itself be able to
     * call the suspending original method.
     */
    override suspend fun createGroup(
        groupType: GroupType,
        members: List<AccountId>
    ): ApiResult<Group> =
        middleware.onPerformSuspendingApiCall(
            ApiMiddleware.Meta(
                "createGroup",
                mapOf(
                    "groupType" to groupType,
                    "members" to members
                ),
                emptySet()
            )
        ) {
            // The List casts are unchecked because of type erasure. Only the List itself is
            // checked, so a list holding other element types fails later, when one of its elements
            // is used.
            original.createGroup(
                it.functionParameters["groupType"] as GroupType,
                it.functionParameters["members"] as List<AccountId>
            )
        }

    override suspend fun addFriendsToGroup(
        groupId: GroupId,
        membersToAdd: List<AccountId>
    ): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(
            ApiMiddleware.Meta(
                "addFriendsToGroup",
                mapOf(
                    "groupId" to groupId,
                    "membersToAdd" to membersToAdd
                ),
                emptySet()
            )
        ) {
            // Both keys are read back by name, so renaming a parameter means updating the map key
            // and this lookup together.
            original.addFriendsToGroup(
                it.functionParameters["groupId"] as GroupId,
                it.functionParameters["membersToAdd"] as List<AccountId>
            )
        }

    override suspend fun leaveGroup(groupId: GroupId): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(
            ApiMiddleware.Meta(
                "leaveGroup",
                mapOf("groupId" to groupId),
                emptySet()
            )
        ) {
            original.leaveGroup(it.functionParameters["groupId"] as GroupId)
        }

    override suspend fun kickGroupMembers(
        groupId: GroupId,
        membersToKick: List<AccountId>
    ): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(
            ApiMiddleware.Meta(
                "kickGroupMembers",
                mapOf(
                    "groupId" to groupId,
                    "membersToKick" to membersToKick
                ),
                emptySet()
            )
        ) {
            original.kickGroupMembers(
                it.functionParameters["groupId"] as GroupId,
                it.functionParameters["membersToKick"] as List<AccountId>
            )
        }

    /**
     * This wrapper adds no checks of its own. The String cast fails only if the middleware put a
     * non-String under groupName.
     */
    override suspend fun updateGroup(groupId: GroupId, groupName: String): ApiResult<Unit> =
        middleware.onPerformSuspendingApiCall(
            ApiMiddleware.Meta(
                "updateGroup",
                mapOf(
                    "groupId" to groupId,
                    "groupName" to groupName
                ),
                emptySet()
            )
        ) {
            original.updateGroup(
                it.functionParameters["groupId"] as GroupId,
                it.functionParameters["groupName"] as String
            )
        }
}
