/*
 * Wraps an untyped flow as a Flow<String>. Each collect call collects the source again, routing
 * each value through SpaceNameMapCollector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes every value of [source] through [SpaceNameMappedCollector].
 */
internal class SpaceNameMappedFlow(
    private val source: Flow<Any?>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(SpaceNameMapCollector(collector))
    }
}
