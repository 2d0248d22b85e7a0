/*
 * Wraps a stream of friend maps paired with the current space. Each element is turned into a
 * FriendsPartition by collecting the upstream through FriendsPartitionCollector.
 */
package live.bunch.viewmodel.activity.friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.AccountId
import live.bunch.model.friend.FriendDetails
import live.bunch.model.space.Space

internal class FriendsPartitionFlow constructor(
    private val upstream: Flow<Pair<Map<AccountId, FriendDetails>, Space?>>
) : Flow<YourFriendsCarouselViewModelImpl.FriendsPartition> {
    override suspend fun collect(collector: FlowCollector<YourFriendsCarouselViewModelImpl.FriendsPartition>) {
        upstream.collect(FriendsPartitionCollector(collector))
    }
}
