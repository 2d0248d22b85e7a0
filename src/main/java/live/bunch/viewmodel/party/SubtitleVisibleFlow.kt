/*
 * Wraps a Boolean flow so that each collector receives the source's values through
 * SubtitleVisibleFlowCollector, unchanged and in order.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubtitleVisibleFlow(
    private val source: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(SubtitleVisibleFlowCollector(collector))
    }
}
