/*
 * Presents an untyped upstream flow as Flow<Boolean>: every collect call collects upstream again,
 * casting values through IsRoomLockedCollector.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsRoomLockedFlow(private val upstream: Flow<*>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) { upstream.collect(IsRoomLockedCollector(collector)) }
}
