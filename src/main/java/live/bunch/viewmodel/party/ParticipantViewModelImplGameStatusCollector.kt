/*
 * Maps each upstream participant to the game status that is sent downstream.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.GameStatus
import live.bunch.model.PartyParticipant

@Suppress("UNCHECKED_CAST")
class ParticipantViewModelImplGameStatusCollector<T>(
    private val downstream: FlowCollector<GameStatus>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null participant, or one with no game status or status, emits NOT_IN_GAME, so
        // downstream never receives null.
        val participant = value as PartyParticipant?
        downstream.emit(participant?.gameStatus?.status ?: GameStatus.NOT_IN_GAME)
    }

}
