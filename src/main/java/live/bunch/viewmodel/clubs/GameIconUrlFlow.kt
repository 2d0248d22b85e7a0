/*
 * Exposes a game details flow as a flow of icon URLs by routing every source value through
 * GameIconUrlCollector to the caller's collector.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.GameDetails
import live.bunch.model.URL

class GameIconUrlFlow(
    private val source: Flow<GameDetails?>,
) : Flow<URL?> {
    override suspend fun collect(collector: FlowCollector<URL?>) {
        source.collect(
            GameIconUrlCollector(
                downstream = collector
            )
        )
    }
}
