/*
 * Exposes a source flow of nullable chat CIDs, collecting it through a new CidMappingCollector
 * wrapped around each caller's collector.
 */
package live.bunch.viewmodel.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.chat.ChatCID

internal class CidMappingFlow(private val source: Flow<ChatCID?>): Flow<ChatCID?> {
    override suspend fun collect(collector: FlowCollector<ChatCID?>) {
        source.collect(CidMappingCollector(collector))
    }
}
