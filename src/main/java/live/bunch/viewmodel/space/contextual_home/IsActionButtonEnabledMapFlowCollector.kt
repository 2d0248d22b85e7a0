/*
 * Passes each value downstream cast to Boolean, so a null or non-Boolean value throws and ends
 * collection.
 */
package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.FlowCollector

class IsActionButtonEnabledMapFlowCollector<T>(val collector: FlowCollector<Boolean>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as Boolean)
    }
}
