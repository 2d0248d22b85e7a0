package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Views an untyped flow as Flow<JoinActionType?>; a bad element fails collection at that emission.
 */
class ActionTypeFlow(private val flow: Flow<Any?>) : Flow<JoinActionType?> {
    override suspend fun collect(collector: FlowCollector<JoinActionType?>) =
        flow.collect(ActionTypeFlowCollector(collector))
}
