/*
 * Exposes an untyped upstream flow as a Flow<URL>, casting each value on its way to the collector.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.URL

class InstantGameIconUrlFlow(
    private val upstream: Flow<Any?>
) : Flow<URL> {

    override suspend fun collect(collector: FlowCollector<URL>) {
        // A null or non-URL value makes the cast throw.
        upstream.collect { data ->
            collector.emit(data as URL)
        }
    }
}
