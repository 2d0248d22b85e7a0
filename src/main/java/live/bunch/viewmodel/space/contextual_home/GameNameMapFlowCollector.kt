/*
 * Passes each value downstream cast to String, so a null or non-String value throws and ends
 * collection.
 */
package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.FlowCollector

class GameNameMapFlowCollector<T>(val collector: FlowCollector<String>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as String)
    }
}
