package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.GameKey
import live.bunch.model.space.Space

/**
 * Maps each space of [upstream] to the game key selected in its breakout party, or null.
 */
internal class PartyRoomGameKeyMapFlow(
    private val upstream: Flow<Space?>,
) : Flow<GameKey?> {
    /**
     * Emits one key per upstream space, repeats included, with no duplicate filtering.
     */
    override suspend fun collect(collector: FlowCollector<GameKey?>) {
        val fc = PartyRoomGameKeyMapCollector(collector)
        upstream.collect(fc)
    }
}
