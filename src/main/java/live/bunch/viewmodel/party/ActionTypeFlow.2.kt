package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActionTypeFlow(
    private val source: Flow<JoinActionType>
) : Flow<JoinActionType> {

    override suspend fun collect(collector: FlowCollector<JoinActionType>) {
        // Each collect call wraps this collector afresh, keeping the upstream order of values.
        source.collect(ActionTypeCollector(collector))
    }
}
