/*
 * Flow that maps a stream of current/previous PartyDetails pairs into ParticipantsDiff values,
 * computed by ParticipantsDiffMapCollector with the coordinator.
 */
package live.bunch.managers.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.PartyDetails
import live.bunch.repository.utils.CurrentAndPreviousTuple

internal class ParticipantsDiffMapFlow(
    private val upstream: Flow<CurrentAndPreviousTuple<PartyDetails?>>,
    private val coordinator: SpacePartyParticipantsDiffingCoordinator
) : Flow<ParticipantsDiff> {

    override suspend fun collect(collector: FlowCollector<ParticipantsDiff>) {
        // Each collect subscribes to upstream again with a new collector, so every collector gets
        // its own run.
        upstream.collect(ParticipantsDiffMapCollector(collector, coordinator))
    }
}
