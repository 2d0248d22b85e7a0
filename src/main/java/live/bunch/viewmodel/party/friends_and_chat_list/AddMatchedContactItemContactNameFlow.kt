/*
 * Exposes a String flow that collects the source once per collection and routes every value
 * through AddMatchedContactItemContactNameCollector.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AddMatchedContactItemContactNameFlow(
    private val source: Flow<String>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(AddMatchedContactItemContactNameCollector(collector))
    }
}
