/*
 * Wraps a Boolean flow, passing every value through a casting collector to the caller.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TopBarViewModelWithMetricsIsMyHomeSpaceFlow(
    private val origin: Flow<Boolean>
) : Flow<Boolean> {

    /**
     * Each call starts a new collection of origin and returns when that collection completes.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        origin.collect(
            collector = TopBarViewModelWithMetricsIsMyHomeSpaceCollector(
                topBarViewModelWithMetricsIsMyHomeSpaceCollector = collector
            )
        )
    }
}
