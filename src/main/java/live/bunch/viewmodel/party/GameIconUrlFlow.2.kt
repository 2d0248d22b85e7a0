package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.URL

/**
 * Passes every icon URL, including null, through unchanged.
 */
class GameIconUrlFlow(
    private val source: Flow<URL?>
) : Flow<URL?> {
    override suspend fun collect(collector: FlowCollector<URL?>) {
        source.collect(GameIconUrlFlowCollector(collector))
    }
}
