package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

// Passes each upstream value on to the downstream collector as a JoinActionType.
class ActionTypeCollector<T>(
    private val downstream: FlowCollector<JoinActionType>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A null or non-JoinActionType value makes this cast throw and stops the collection.
        downstream.emit(value as JoinActionType)
    }
}
