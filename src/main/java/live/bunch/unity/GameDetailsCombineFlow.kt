/*
 * Merges several game-detail flows into one flow of lists, emitting once every source has produced
 * a value.
 */
package live.bunch.unity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import live.bunch.model.GameDetails

class GameDetailsCombineFlow(
    private val flows: Array<Flow<GameDetails>>
) : Flow<List<GameDetails>> {
    override suspend fun collect(collector: FlowCollector<List<GameDetails>>) {
        // Each list holds the latest value of every source, in the same order as the array.
        combine(*flows) { it.toList() }.collect(collector)
    }
}
