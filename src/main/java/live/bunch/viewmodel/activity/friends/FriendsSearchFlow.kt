/*
 * Wraps a stream of matching account-id lists. For each list it emits the fixed friends map,
 * narrowed to those ids, paired with the fixed space, by way of FriendsSearchCollector.
 */
package live.bunch.viewmodel.activity.friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.AccountId
import live.bunch.model.friend.FriendDetails
import live.bunch.model.space.Space

internal class FriendsSearchFlow constructor(
    private val upstream: Flow<List<AccountId>>,
    private val friends: Map<AccountId, FriendDetails>,
    private val space: Space?
) : Flow<Pair<Map<AccountId, FriendDetails>, Space?>> {
    override suspend fun collect(collector: FlowCollector<Pair<Map<AccountId, FriendDetails>, Space?>>) {
        upstream.collect(FriendsSearchCollector(collector, friends, space))
    }
}
