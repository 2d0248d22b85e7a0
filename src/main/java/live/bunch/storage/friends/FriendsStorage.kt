/*
 * Declares the store for friends, suggested friends and relationship details. Writes are suspend
 * functions, while reads come back as Flows: friends as a map keyed by AccountId, and suggestions
 * and search results as lists of account ids.
 */
package live.bunch.storage.friends

import kotlinx.coroutines.flow.Flow
import live.bunch.model.AccountId
import live.bunch.model.friend.FriendDetails
import live.bunch.model.friend.RelationshipDetails
import live.bunch.storage.CachedValue

interface FriendsStorage {
    suspend fun setFriends(friends: List<FriendDetails>)

    suspend fun updateFriends(additionsOrUpdates: List<FriendDetails>, removals: Set<AccountId>): Unit

    suspend fun setSuggestedFriends(suggestions: List<RelationshipDetails>)

    fun getFriends(): Flow<Map<AccountId, FriendDetails>>

    fun getSuggestedFriends(): Flow<CachedValue<List<AccountId>>?>

    suspend fun removeSuggestedFriend(id: AccountId)

    suspend fun addRelationshipDetails(relationshipDetails: RelationshipDetails)

    suspend fun clearStorage()

    fun searchFriends(searchQuery: String): Flow<List<AccountId>>
    fun searchSuggestedFriends(searchQuery: String): Flow<List<AccountId>>

    fun relationshipDetails(accountId: AccountId): Flow<CachedValue<RelationshipDetails>?>

    suspend fun markSuggestedFriendsStale()
}
