/*
 * Forwards the icon URL of each game details value, or null when the details or their icon is
 * null.
 */
package live.bunch.viewmodel.profile

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.GameDetails
import live.bunch.model.URL

class GameIconUrlFlowCollector<T>(
    private val collector: FlowCollector<URL?>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit((value as GameDetails?)?.icon?.url)
    }
}
