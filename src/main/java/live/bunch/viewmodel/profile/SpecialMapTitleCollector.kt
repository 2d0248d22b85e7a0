/*
 * Forwards the title rawValue of each GameDetails to the downstream collector, passing null when
 * the details or the title are null.
 */
package live.bunch.viewmodel.profile

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.GameDetails

public class SpecialMapTitleCollector(private val downstream: FlowCollector<String?>):
        FlowCollector<GameDetails?> {
    override suspend fun emit(value: GameDetails?) {
        downstream.emit(value?.title?.rawValue)
    }
}
