package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

// Passes each upstream value on to the downstream collector as a Boolean.
class IsCurrentUserCollector<T>(private val downstream: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The value must be a non-null Boolean, or this cast throws and ends the collection.
        downstream.emit(value as Boolean)
    }
}
