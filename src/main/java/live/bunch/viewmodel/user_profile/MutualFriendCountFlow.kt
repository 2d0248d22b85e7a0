/*
 * Exposes an untyped flow as Flow<Int>: each collect wraps the caller's collector in a fresh
 * MutualFriendCountCollector.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MutualFriendCountFlow(private val upstream: Flow<*>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) = upstream.collect(
      MutualFriendCountCollector(collector)
    )
}
