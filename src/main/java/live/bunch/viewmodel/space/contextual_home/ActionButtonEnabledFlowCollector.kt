package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.FlowCollector

// Forwards each upstream value to the downstream collector as a Boolean
class ActionButtonEnabledFlowCollector<T : Any>(private val downstream: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a Boolean throws ClassCastException here, which ends collection of
        // the upstream flow.
        downstream.emit(value as Boolean)
    }
}
