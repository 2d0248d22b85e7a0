/*
 * Turns each game details value into its title and passes it to ClubUserItemGameNameFlow's
 * collector.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.GameDetails

internal class ClubUserItemGameNameCollector<T>(
    private val downstream: FlowCollector<String?>,
) : FlowCollector<GameDetails?> {
    override suspend fun emit(value: GameDetails?) {
        // If the details or the title are null, null is emitted.
        downstream.emit(value?.title?.title)
    }
}
