/*
 * Defines the contract for friend data. Suspend functions perform single actions such as inviting,
 * requesting, accepting, dismissing and unfriending, and each reports its outcome as an ApiResult.
 * Flow properties and per-account Flow queries expose friends, pending requests, suggestions,
 * relationship details and presence for callers to observe.
 */
package live.bunch.repository.friend

import kotlinx.coroutines.flow.Flow
import live.bunch.model.AccountId
import live.bunch.model.FriendProspect
import live.bunch.model.FriendProspectId
import live.bunch.model.FriendRequestContext
import live.bunch.model.friend.AccountPresenceStatus
import live.bunch.model.friend.FriendDetails
import live.bunch.model.friend.PendingFriendRequests
import live.bunch.model.friend.RelationshipDetails
import live.bunch.network.ApiResult

public interface FriendsRepository {

    public suspend fun fetchFriendProspects(): ApiResult<List<FriendProspect>>

    /**
     * The element type is nullable, so collectors must treat null separately from an empty list.
     */
    public val friendProspects: Flow<List<FriendProspect>?>

    public suspend fun inviteFriendProspects(
        friendProspects: List<FriendProspectId>,
    ): ApiResult<Unit>

    /**
     * Friends are keyed by AccountId, so one friend's details are a direct map lookup.
     */
    public val friends: Flow<Map<AccountId, FriendDetails>>

    public val pendingFriendRequests: Flow<PendingFriendRequests>

    public val suggestedFriends: Flow<List<AccountId>>

    public suspend fun rejectFriendSuggestion(
        suggestedAccountId: AccountId,
    ): ApiResult<Unit>

    /**
     * This overload targets an account by id and takes a request context, while the overload below
     * targets an account by username.
     */
    public suspend fun sendFriendRequest(
        accountId: AccountId,
        friendRequestContext: FriendRequestContext
    ): ApiResult<Unit>

    /**
     * Sends a browse friend request to the account with exactly this username.
     */
    public suspend fun sendFriendRequest(username: String): ApiResult<Unit>

    public suspend fun acceptFriendRequest(accountId: AccountId): ApiResult<Unit>

    public suspend fun dismissFriendRequest(
        accountId: AccountId,
        isIncoming: Boolean,
    ): ApiResult<Unit>

    public suspend fun unfriend(accountId: AccountId): ApiResult<Unit>

    public fun isFriend(accountId: AccountId): Flow<Boolean>

    public fun searchFriends(searchQuery: String): Flow<List<AccountId>>

    public fun searchSuggestedFriends(searchQuery: String): Flow<List<AccountId>>

    /**
     * Both per-account queries emit nullable values, so observers must handle null.
     */
    public fun relationshipDetails(accountId: AccountId): Flow<RelationshipDetails?>

    public fun friendPresence(accountId: AccountId): Flow<AccountPresenceStatus?>

    /**
     * Called once the party has been left.
     *
     * @param allSeenParticipantIds A set of [AccountId]s of those who are assumed to have been seen
     * inside the party at some point.
     * */
    public fun onPartyLeft(allSeenParticipantIds: Set<AccountId>)
}
