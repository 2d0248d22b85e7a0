/*
 * Forwards each Boolean from the source flow, in order, to the caller's collector through an
 * ActionEnabledFlowCollector, which checks each value.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActionEnabledFlow(
    private val source: Flow<Boolean>
) : Flow<Boolean> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // T is inferred as Boolean from the caller's collector.
        val newCollector = ActionEnabledFlowCollector(collector)
        source.collect(newCollector as FlowCollector<Any>)
    }
}
