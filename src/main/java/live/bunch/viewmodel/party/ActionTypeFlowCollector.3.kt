package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

/**
 * Casts each value to JoinActionType; a mismatched or null value throws ClassCastException.
 */
class ActionTypeFlowCollector<T>(private val collector: FlowCollector<JoinActionType>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit(value as JoinActionType)
}
