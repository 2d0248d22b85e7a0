/*
 * Declares the friends-list queries: fetch one friend or all of them, search for matching account
 * ids, insert a full row, remove one by id, or clear the table. Extending Transacter lets callers
 * group these calls in a transaction.
 */
package live.bunch.storage.db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import live.bunch.model.AccountId
import live.bunch.model.GameKey
import live.bunch.model.PartyId
import live.bunch.model.Timestamp
import live.bunch.model.space.SpaceInstanceId

public interface FriendsListQueries : Transacter {
    public fun getFriend(id: AccountId): Query<Friend>

    public fun getFriends(): Query<Friend>

    /**
     * Returns only account ids, so callers needing full rows follow up with getFriend.
     */
    public fun searchFriends(search_query_like: String): Query<AccountId>

    /**
     * Takes every Friend column in the same order as the data class.
     */
    public fun addFriend(
        id: AccountId,
        friendship_start_timestamp: Timestamp,
        account_presence_version: Long,
        online_since_timestamp: Timestamp?,
        online_party_presence_party_id: PartyId?,
        online_integrated_game_presence_game_key: GameKey?,
        online_space_presence_space_instance_id: SpaceInstanceId?,
        offline_last_seen_timestamp: Timestamp?,
    )

    public fun removeFriend(id: AccountId)

    public fun deleteAll()
}
