/*
 * Turns each game details value into its icon URL and passes null downstream when the details or
 * their icon are absent.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.GameDetails
import live.bunch.model.URL

class GameIconUrlCollector<T>(
    private val downstream: FlowCollector<URL?>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        val gameDetails = value as GameDetails?
        downstream.emit(gameDetails?.icon?.url)
    }
}
