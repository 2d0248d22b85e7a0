package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.URL

/**
 * Forwards each URL to downstream unchanged; suspends until downstream accepts it.
 */
class GameIconUrlCollector(
    private val downstream: FlowCollector<URL>
) : FlowCollector<URL> {
    override suspend fun emit(value: URL) {
        downstream.emit(value)
    }
}
