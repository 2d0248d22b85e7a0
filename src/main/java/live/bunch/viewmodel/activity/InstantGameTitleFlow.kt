/*
 * Exposes an untyped upstream flow as a Flow<String>, casting each value on its way to the
 * collector.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InstantGameTitleFlow(
    private val upstream: Flow<Any?>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // A null or non-String value makes the cast throw.
        upstream.collect { data ->
            collector.emit(data as String)
        }
    }
}
