/*
 * Passes upstream URL? values through unchanged, routing each collect call through a new
 * GameIconUrlFlowCollector around the downstream collector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.URL

public class GameIconUrlFlow(@PublishedApi internal val upstream: Flow<URL?>) : Flow<URL?> {
    override suspend fun collect(collector: FlowCollector<URL?>) {
        upstream.collect(GameIconUrlFlowCollector(collector))
    }
}
