/*
 * Maps each game details value to its icon URL, emitting null when the details or icon are
 * missing.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.GameDetails
import live.bunch.model.URL

class IconCollector(private val collector: FlowCollector<URL?>): FlowCollector<GameDetails?> {

    override suspend fun emit(value: GameDetails?) {
        val url = value?.icon?.url
        collector.emit(url)
    }

}
