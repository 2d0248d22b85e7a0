/*
 * Forwards each String from the source flow to the caller's collector through a
 * DisplayNameFlowCollector, which checks each value's type before emitting it.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DisplayNameFlow(
    private val source: Flow<String>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // T is inferred as String from the caller's collector.
        val newCollector = DisplayNameFlowCollector(collector)
        source.collect(newCollector as FlowCollector<Any>)
    }
}
