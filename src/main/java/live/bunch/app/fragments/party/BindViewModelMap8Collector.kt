/*
 * Runs each emitted nullable-participant list through the fragment's toParticipantOrAdditionalList
 * and forwards the result downstream.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.FlowCollector

class BindViewModelMap8Collector(
    private val collector: FlowCollector<List<PartyRoomFragment.ParticipantOrAdditional>>,
    private val fragment: PartyRoomFragment
) : FlowCollector<List<Participant?>> {
    /**
     * Suspends until the downstream collector has handled the converted list.
     */
    override suspend fun emit(value: List<Participant?>) {
        collector.emit(fragment.toParticipantOrAdditionalList(value))
    }
}
