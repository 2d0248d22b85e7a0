/*
 * A cold flow mapping participant lists to ParticipantOrAdditional lists; each collect starts its
 * own upstream collection through a fresh collector.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BindViewModelMap8Flow(private val upstream: Flow<List<Participant?>>, private val fragment: PartyRoomFragment) :
    Flow<List<PartyRoomFragment.ParticipantOrAdditional>> {
    override suspend fun collect(collector: FlowCollector<List<PartyRoomFragment.ParticipantOrAdditional>>) =
        upstream.collect(BindViewModelMap8Collector(collector, fragment))
}
