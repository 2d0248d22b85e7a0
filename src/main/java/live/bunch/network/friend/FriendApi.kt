/*
 * Declares the friend operations of the network layer. The friend list arrives as a Flow of lists,
 * while every other call suspends and reports its outcome as an ApiResult.
 */
package live.bunch.network.friend

import kotlinx.coroutines.flow.Flow
import live.bunch.model.AccountId
import live.bunch.model.FriendProspect
import live.bunch.model.FriendProspectId
import live.bunch.model.FriendRequestContext
import live.bunch.model.friend.FriendDetails
import live.bunch.model.friend.PendingFriendRequests
import live.bunch.model.friend.RelationshipDetails
import live.bunch.network.ApiResult

interface FriendApi {
    /**
     * This is the only member that returns a stream rather than a single result, so callers
     * collect it instead of awaiting one response.
     */
    fun listFriends(): Flow<List<FriendDetails>>
    suspend fun removeFriend(friendAccountId: AccountId): ApiResult<Unit>
    suspend fun listFriendProspects(): ApiResult<List<FriendProspect>>
    suspend fun inviteFriendProspects(friendProspectIds: List<FriendProspectId>): ApiResult<Unit>

    suspend fun listPendingFriendRequests(): ApiResult<PendingFriendRequests>
    /**
     * Takes both the requestor and the invited account, whereas acceptFriendRequest takes only the
     * requestor.
     */
    suspend fun dismissFriendRequest(requestorAccountId: AccountId, invitedAccountId: AccountId): ApiResult<Unit>
    suspend fun acceptFriendRequest(requestorAccountId: AccountId): ApiResult<Unit>
    suspend fun sendFriendRequest(
        accountId: AccountId,
        friendRequestContext: FriendRequestContext,
    ): ApiResult<Unit>

    suspend fun getNonFriendDetails(
        accountIds: List<AccountId>,
    ): ApiResult<List<RelationshipDetails>>

    /**
     * Nothing in this contract bounds limit; each implementation decides how it is applied.
     */
    suspend fun listSuggestedFriends(limit: Int): ApiResult<List<RelationshipDetails>>
    suspend fun rejectFriendSuggestion(suggestedAccountId: AccountId): ApiResult<Unit>
}
