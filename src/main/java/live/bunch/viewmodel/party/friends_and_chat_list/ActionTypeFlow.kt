/*
 * Passes every JoinActionType from the source flow, in order, to the caller's collector by routing
 * it through an ActionTypeFlowCollector.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.party.JoinActionType

class ActionTypeFlow(
    private val source: Flow<JoinActionType>
) : Flow<JoinActionType> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<JoinActionType>) {
        // T is inferred as JoinActionType, so the wrapper emits straight into the caller's
        // collector.
        val newCollector = ActionTypeFlowCollector(collector)
        source.collect(newCollector as FlowCollector<Any>)
    }
}
