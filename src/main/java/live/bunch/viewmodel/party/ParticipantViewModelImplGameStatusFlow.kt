/*
 * Turns a flow of nullable participants into a flow of game statuses by wrapping the downstream
 * collector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.GameStatus
import live.bunch.model.PartyParticipant

class ParticipantViewModelImplGameStatusFlow(
    private val upstream: Flow<PartyParticipant?>
) : Flow<GameStatus> {
    override suspend fun collect(collector: FlowCollector<GameStatus>) {
        // Each collect call collects upstream once through a new mapping collector, so no state is
        // shared between collectors.
        upstream.collect(
            ParticipantViewModelImplGameStatusCollector<PartyParticipant?>(collector)
        )

    }
}
