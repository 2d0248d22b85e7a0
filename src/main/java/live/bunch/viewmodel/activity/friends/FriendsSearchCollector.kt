/*
 * Narrows the held friends map to each emitted id list and forwards the result with the held
 * space.
 */
package live.bunch.viewmodel.activity.friends

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.AccountId
import live.bunch.model.friend.FriendDetails
import live.bunch.model.space.Space

internal class FriendsSearchCollector constructor(
    private val collector: FlowCollector<Pair<Map<AccountId, FriendDetails>, Space?>>,
    private val friends: Map<AccountId, FriendDetails>,
    private val space: Space?
) : FlowCollector<List<AccountId>> {
    override suspend fun emit(value: List<AccountId>) {
        // Ids that are in the list but not in the map are dropped, and an empty list yields an
        // empty map.
        friends
            .filter { (friendAccountId, _) -> friendAccountId in value }
            .toMap()
            .let { filteredFriends ->
                collector.emit(Pair(filteredFriends, space))
            }
    }
}
