/*
 * Maps a flow of nullable spaces to whether their breakout party is locked; spaceLockedFlow builds
 * on it.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TopBarBreakoutPartyLockedFlow(private val upstream: Flow<*>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(TopBarBreakoutPartyLockedCollector<Any?>(collector))
    }
}
