/*
 * Forwards each incoming GameDetails downstream as its icon URL, emitting null when the details or
 * their icon are absent.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.GameDetails
import live.bunch.model.URL

internal class IconUrlCollector(
    private val collector: FlowCollector<URL?>
) : FlowCollector<GameDetails?> {
    override suspend fun emit(value: GameDetails?) {
        collector.emit(value?.icon?.url)
    }
}
