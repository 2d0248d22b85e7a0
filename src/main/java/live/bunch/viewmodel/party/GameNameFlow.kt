/*
 * Passes upstream String? values through unchanged, wrapping the downstream collector in a new
 * GameNameFlowCollector on each collect call.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class GameNameFlow(@PublishedApi internal val upstream: Flow<String?>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(GameNameFlowCollector(collector))
    }
}
