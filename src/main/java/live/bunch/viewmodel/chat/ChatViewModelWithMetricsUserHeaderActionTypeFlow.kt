/*
 * Re-exposes an upstream flow of nullable join action types, routing each value through the
 * pass-through collector so downstream gets the same values, nulls included, in order.
 */
package live.bunch.viewmodel.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.party.JoinActionType

class ChatViewModelWithMetricsUserHeaderActionTypeFlow(
    private val flow: Flow<JoinActionType?>,
) : Flow<JoinActionType?> {
    override suspend fun collect(collector: FlowCollector<JoinActionType?>) {
        flow.collect(
            ChatViewModelWithMetricsUserHeaderActionTypeCollector(
                collector
            )
        )
    }
}
