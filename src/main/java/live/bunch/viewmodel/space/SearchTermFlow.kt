/*
 * Exposes an untyped upstream flow as Flow<String>; each collect wraps the downstream collector in
 * a casting SearchTermFlowCollector.
 */
package live.bunch.viewmodel.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SearchTermFlow(
    private val upstream: Flow<Any?>,
): Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(SearchTermFlowCollector(collector))
    }
}
