package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

public class ActionTypeFlowCollector<T>(
    @PublishedApi internal val collector: FlowCollector<JoinActionType?>,
) : FlowCollector<T> {
    /**
     * Unchecked cast: a value that is neither null nor a JoinActionType throws ClassCastException here.
     */
    override suspend fun emit(value: T) {
        collector.emit(value as JoinActionType?)
    }
}
