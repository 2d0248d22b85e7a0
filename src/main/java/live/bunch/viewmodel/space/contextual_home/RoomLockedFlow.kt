/*
 * Adapts an untyped upstream into a Boolean room-locked flow; every collect creates a
 * RoomLockedFlowCollector around the downstream collector.
 */
package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RoomLockedFlow(private val upstream: Flow<Any>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(RoomLockedFlowCollector(collector))
    }
}
