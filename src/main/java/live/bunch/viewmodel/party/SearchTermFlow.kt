/*
 * Exposes an untyped upstream flow as a Flow of String; each collect subscribes upstream through
 * SearchTermFlowCollector, which casts each value.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchTermFlow(private val flow: Flow<Any?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(
            SearchTermFlowCollector(
                collector
            )
        )
    }
}
