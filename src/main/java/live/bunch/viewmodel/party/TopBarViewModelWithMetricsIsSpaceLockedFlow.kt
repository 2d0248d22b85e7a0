/*
 * Wraps a Boolean flow so values reach the caller through
 * TopBarViewModelWithMetricsIsSpaceLockedCollector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TopBarViewModelWithMetricsIsSpaceLockedFlow(
    private val origin: Flow<Boolean>
) : Flow<Boolean> {

    /**
     * Collects origin once per call; cancelling the caller's coroutine cancels this collection
     * too.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        origin.collect(
            collector = TopBarViewModelWithMetricsIsSpaceLockedCollector(
                topBarViewModelWithMetricsIsSpaceLockedCollector = collector
            )
        )
    }
}
