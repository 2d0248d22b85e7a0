/*
 * Exposes an untyped flow as Flow<URL?>, wrapping each collector so every emitted value is cast to
 * URL?.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.URL

class CurrentActivityIconFlow(private val source: Flow<Any?>) : Flow<URL?> {
    override suspend fun collect(collector: FlowCollector<URL?>) {
        source.collect(CurrentActivityIconCollector(collector))
    }
}
