/*
 * Exposes an untyped flow as Flow<String> by casting each value, so a non-String value makes
 * collection fail.
 */
package live.bunch.viewmodel.youtube

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SearchTermMapFlow(private val source: Flow<*>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect { collector.emit(it as String) }
    }
}
