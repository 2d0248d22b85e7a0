/*
 * Exposes an untyped flow as a flow of timestamps; every collect call collects the upstream once
 * through a casting collector.
 */
package live.bunch.viewmodel.chat.chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.Timestamp

class MostRecentMessageTimestampMappedFlow(private val upstream: Flow<Any?>) :
    Flow<Timestamp> {
    override suspend fun collect(collector: FlowCollector<Timestamp>) {
        upstream.collect(MostRecentMessageTimestampMappedCollector(collector))
    }
}
