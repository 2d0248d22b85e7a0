/*
 * Forwards each received value to a Boolean collector after a cast.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class TopBarViewModelWithMetricsIsMyHomeSpaceCollector<T>(
    private val topBarViewModelWithMetricsIsMyHomeSpaceCollector: FlowCollector<Boolean>
) : FlowCollector<T> {

    /**
     * A null or non-Boolean value throws here, before the delegate sees it.
     */
    override suspend fun emit(value: T) {
        topBarViewModelWithMetricsIsMyHomeSpaceCollector.emit(value = value as Boolean)
    }
}
