/*
 * Relays a String flow unchanged, wrapping each collector in a new SuggestedDisplayNameCollector
 * for that collection only.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuggestedDisplayNameFlow(
    private val upstream: Flow<String>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(
            SuggestedDisplayNameCollector(collector)
        )
    }
}
