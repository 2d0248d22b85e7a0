package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each value downstream as is.
 */
class ActionTypeFlowCollector(
    private val downstream: FlowCollector<JoinActionType>
) : FlowCollector<JoinActionType> {
    override suspend fun emit(value: JoinActionType) {
        downstream.emit(value)
    }
}
