/*
 * Wraps a Boolean flow, feeding its values through
 * TopBarViewModelWithMetricsIsStartBreakoutPartyButtonVisibleCollector to each collector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TopBarViewModelWithMetricsIsStartBreakoutPartyButtonVisibleFlow(
    private val origin: Flow<Boolean>
) : Flow<Boolean> {

    /**
     * A new wrapper is built per call, so concurrent collections share no collector state.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        origin.collect(
            collector = TopBarViewModelWithMetricsIsStartBreakoutPartyButtonVisibleCollector(
                topBarViewModelWithMetricsIsStartBreakoutPartyButtonVisibleCollector = collector
            )
        )
    }
}
