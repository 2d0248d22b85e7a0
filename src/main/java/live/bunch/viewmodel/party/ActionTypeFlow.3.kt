package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes every action type from the source through unchanged.
 */
class ActionTypeFlow(
    private val source: Flow<JoinActionType>
) : Flow<JoinActionType> {
    override suspend fun collect(collector: FlowCollector<JoinActionType>) {
        source.collect(ActionTypeFlowCollector(collector))
    }
}
