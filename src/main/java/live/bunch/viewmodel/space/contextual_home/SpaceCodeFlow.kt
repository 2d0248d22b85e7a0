/*
 * Casts each value of an untyped source flow to String; every collect call subscribes to the
 * source afresh through a Collector.
 */
package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpaceCodeFlow(private val source: Flow<Any?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(Collector(collector))
    }

    class Collector<T>(private val collector: FlowCollector<String>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // A non-String value, null included, throws here and ends the collection.
            collector.emit(value as String)
        }
    }
}
