/*
 * Presents an upstream flow of nullable values as a flow of nullable strings.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DisplayNameMapFlow<T> (private val upstream: Flow<T?>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Each collect call collects upstream anew through the casting collector.
        upstream.collect(DisplayNameMapCollector(collector))
    }
}
