package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

// Passes each upstream value on to the downstream collector as a Boolean.
class IsGuestCollector<T>(private val downstream: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null or non-Boolean value makes this cast throw, which stops the upstream collection.
        downstream.emit(value as Boolean)
    }
}
