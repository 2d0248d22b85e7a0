/*
 * Forwards each value cast to a non-null String, and a null or non-String value throws.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector

class InviterNameFlowCollector<T>(val collector: FlowCollector<String>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as String)
    }
}
