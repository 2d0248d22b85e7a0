/*
 * Exposes an untyped upstream flow as Int? values; every collect call collects the upstream anew
 * through a fresh FriendRequestsItemNumPendingCollector around the downstream collector.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FriendRequestsItemNumPendingFlow(
    private val upstream: Flow<@JvmWildcard Any?>
) : Flow<Int?> {

    override suspend fun collect(collector: FlowCollector<Int?>) {
        upstream.collect(FriendRequestsItemNumPendingCollector(collector))
    }
}
