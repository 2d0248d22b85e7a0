/*
 * Exposes an untyped flow as a Flow<Int> by collecting the upstream through
 * MutualFriendsMapCollector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MutualFriendsFlow(
    private val upstream: Flow<Any?>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Every call to collect starts a fresh upstream collection, and nothing is cached between
        // calls.
        upstream.collect(MutualFriendsMapCollector<Any?>(collector))
    }
}
