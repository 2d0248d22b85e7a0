/*
 * Casts each value of an untyped source flow to Boolean; every collect call subscribes to the
 * source afresh through a Collector.
 */
package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LockVisibleFlow(private val source: Flow<Any?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(Collector(collector))
    }

    class Collector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // A non-Boolean value, null included, throws here and ends the collection.
            collector.emit(value as Boolean)
        }
    }
}
