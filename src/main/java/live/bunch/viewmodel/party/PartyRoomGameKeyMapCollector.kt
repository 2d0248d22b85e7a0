/*
 * Emits downstream the game key selected in each space's breakout party, or null when the space or
 * any step of that lookup is null.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.GameKey
import live.bunch.model.space.Space

internal class PartyRoomGameKeyMapCollector(
    private val downstream: FlowCollector<GameKey?>,
) : FlowCollector<Space?> {
    override suspend fun emit(value: Space?) {
        downstream.emit(value?.breakoutParty?.partyDetails?.selectedGame?.gameKey)
    }
}
