/*
 * Maps each game details value to its title text, emitting null when details or title are absent.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.GameDetails

class NameCollector(private val collector: FlowCollector<String?>): FlowCollector<GameDetails?> {

    override suspend fun emit(value: GameDetails?) {
        val title = value?.title?.title
        collector.emit(title)
    }

}
