package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpaceIconMapFlow(private val flow: Flow<Any?>) : Flow<PartyRoomViewModel.SpaceIcon> {
    /**
     * Each collect call collects the upstream again, and cast failures reach the caller.
     */
    override suspend fun collect(collector: FlowCollector<PartyRoomViewModel.SpaceIcon>) = flow.collect(SpaceIconMapCollector(collector))
}
