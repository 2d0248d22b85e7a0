package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Accepts any Number upstream and converts each value to Int on emit.
 */
class MutualFriendCountFlow(private val upstream: Flow<*>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) { upstream.collect(MutualFriendCountCollector(collector)) }
}
