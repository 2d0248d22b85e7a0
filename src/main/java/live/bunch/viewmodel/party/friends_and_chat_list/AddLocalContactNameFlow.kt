/*
 * Forwards every upstream name string to the caller unchanged, via AddLocalContactNameCollector,
 * one emission for each upstream emission.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AddLocalContactNameFlow(
    private val upstream: Flow<String>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(AddLocalContactNameCollector(collector))
    }
}
