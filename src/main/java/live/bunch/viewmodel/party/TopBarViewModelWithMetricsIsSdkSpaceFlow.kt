/*
 * Wraps a Boolean flow, routing every value through TopBarViewModelWithMetricsIsSdkSpaceCollector
 * to the caller.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TopBarViewModelWithMetricsIsSdkSpaceFlow(
    private val origin: Flow<Boolean>
) : Flow<Boolean> {

    /**
     * Returns only once origin finishes; an exception from origin or from the cast propagates to
     * the caller.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        origin.collect(
            collector = TopBarViewModelWithMetricsIsSdkSpaceCollector(
                topBarViewModelWithMetricsIsSdkSpaceCollector = collector
            )
        )
    }
}
