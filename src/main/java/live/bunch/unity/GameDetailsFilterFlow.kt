/*
 * Passes on game-detail lists only when their size equals the size of the given list.
 */
package live.bunch.unity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.GameDetails

class GameDetailsFilterFlow(
    private val source: Flow<List<GameDetails>>,
    private val list: List<*>
) : Flow<List<GameDetails>> {
    /**
     * Only sizes are compared, not contents. For example, with three requested entries, any
     * three-item list passes and a two-item list is dropped.
     */
    override suspend fun collect(collector: FlowCollector<List<GameDetails>>) {
        // Only pass on results that cover every requested entry
        source.collect { if (it.size == list.size) collector.emit(it) }
    }
}
