/*
 * Maps every game-details emission to its icon URL, one output per input, emitting null when the
 * details, icon or URL is missing.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.GameDetails
import live.bunch.model.URL

class GameImageUrlFlow(private val source: Flow<GameDetails?>) : Flow<URL?> {
    override suspend fun collect(collector: FlowCollector<URL?>) {
        return source.collect { gameDetails ->
            val url = gameDetails?.icon?.url
            collector.emit(url)
        }
    }
}
