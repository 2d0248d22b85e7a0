/*
 * Exposes an untyped upstream flow as Flow<Boolean>, collecting it through an IsNewFriendCollector
 * wrapped around the caller's collector.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsNewFriendFlow(private val upstream: Flow<*>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) { upstream.collect(IsNewFriendCollector(collector)) }
}
