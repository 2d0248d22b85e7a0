/*
 * Emits the game image for a participant's current game to a collector, falling back to a single
 * null when no game can be identified.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import live.bunch.model.PartyParticipant

internal class ParticipantGameImageLookup(
    private val viewModel: ParticipantViewModelImpl
) : suspend (FlowCollector<Any?>, PartyParticipant?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, participant: PartyParticipant?) {
        val gameKey = participant?.gameStatus?.gameKey
        // If there is no participant, no game status or no game key, the collector gets one null
        // and then completes, so it never waits on the games repository.
        val flow = if (participant == null || participant.gameStatus == null || gameKey == null) {
            flowOf(null)
        } else {
            // Otherwise the game details flow for that key is wrapped in GameImageUrlFlow, and its
            // values are forwarded.
            viewModel.gamesRepository.gameDetails(gameKey)
                .let(::GameImageUrlFlow)
        }
        collector.emitAll(flow)
    }
}
