/*
 * Forwards the URLs of a source flow to each collector through an added collector layer.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.URL

class AddMatchedContactItemContactImageUrlFlow(
    private val source: Flow<URL>,
) : Flow<URL> {
    override suspend fun collect(collector: FlowCollector<URL>) {
        // This suspends until the source completes, and every collect call restarts the source
        // from the beginning.
        source.collect(AddMatchedContactItemContactImageUrlCollector(collector))
    }
}
