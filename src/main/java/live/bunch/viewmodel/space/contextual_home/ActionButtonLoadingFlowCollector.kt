/*
 * Casts each upstream value to Boolean for the downstream collector; any non-Boolean value throws
 * ClassCastException during collection.
 */
package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.FlowCollector

class ActionButtonLoadingFlowCollector<T : Any>(private val downstream: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(value as Boolean)
    }
}
