/*
 * Lazily maps a nullable-Boolean flow to Flow<Boolean>; each collect wraps the collector in
 * BindViewModelMap6Collector.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BindViewModelMap6Flow(private val upstream: Flow<Boolean?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = upstream.collect(BindViewModelMap6Collector(collector))
}
