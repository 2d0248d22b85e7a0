/*
 * Presents an upstream flow as a flow of nullable Timestamp values by wrapping each collector in a
 * casting collector.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.Timestamp

class MostRecentMessageTimestampMapFlow<T> (private val upstream: Flow<T?>) : Flow<Timestamp?> {
    override suspend fun collect(collector: FlowCollector<Timestamp?>) {
        // Upstream is collected once per collect call.
        upstream.collect(MostRecentMessageTimestampMapCollector(collector))
    }
}
