/*
 * Maps a flow of nullable spaces to participant counts and backs spaceParticipantCountFlow; a null
 * space counts as 0.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TopBarSpaceParticipantCountFlow(private val upstream: Flow<*>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(TopBarSpaceParticipantCountCollector<Any?>(collector))
    }
}
