/*
 * Exposes an untyped upstream flow as a Flow of Int; each collect subscribes upstream through
 * UnreadChatsCountFlowCollector, which converts each value.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnreadChatsCountFlow(private val flow: Flow<Any?>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(
            UnreadChatsCountFlowCollector(
                collector
            )
        )
    }
}
