package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.URL

/**
 * Forwards each URL, null included, unchanged.
 */
class GameIconUrlFlowCollector(
    private val downstream: FlowCollector<URL?>
) : FlowCollector<URL?> {
    override suspend fun emit(value: URL?) {
        downstream.emit(value)
    }
}
