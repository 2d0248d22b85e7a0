/*
 * Presents an untyped flow as a Flow<Boolean> by sending each collection through
 * CreateChatVisibleCollector, which does the per-value cast.
 */
package live.bunch.viewmodel.chat.chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CreateChatVisibleFlow(
    private val flow: Flow<Any?>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call collects the upstream anew with a fresh adapter.
        flow.collect(CreateChatVisibleCollector(collector))
    }
}
