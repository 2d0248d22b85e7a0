/*
 * Wraps a Boolean flow so that each collector receives the source's values through
 * TitleVisibleFlowCollector, unchanged and in order.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TitleVisibleFlow(
    private val source: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(TitleVisibleFlowCollector(collector))
    }
}
