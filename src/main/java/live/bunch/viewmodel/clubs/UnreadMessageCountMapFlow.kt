/*
 * Exposes an untyped flow as non-null Int counts, with each item converted by
 * UnreadMessageCountMapCollector.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnreadMessageCountMapFlow(private val flow: Flow<Any?>) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(UnreadMessageCountMapCollector<Any?>(collector))
    }
}
