/*
 * Forwards each GameDetails downstream as its title's raw value, emitting null when the details or
 * their title are absent.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.GameDetails

internal class TitleCollector(
    private val collector: FlowCollector<String?>
) : FlowCollector<GameDetails?> {
    override suspend fun emit(value: GameDetails?) {
        collector.emit(value?.title?.rawValue)
    }
}
