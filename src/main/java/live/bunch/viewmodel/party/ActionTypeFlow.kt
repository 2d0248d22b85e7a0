package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps upstream so each collector sees values only through an ActionTypeFlowCollector.
 */
public class ActionTypeFlow(@PublishedApi internal val upstream: Flow<JoinActionType>) :
    Flow<JoinActionType> {
    override suspend fun collect(collector: FlowCollector<JoinActionType>) {
        upstream.collect(ActionTypeFlowCollector(collector))
    }
}
