/*
 * Casts each received value to Boolean and hands it to the wrapped collector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class TopBarViewModelWithMetricsIsStartBreakoutPartyButtonVisibleCollector<T>(
    private val topBarViewModelWithMetricsIsStartBreakoutPartyButtonVisibleCollector: FlowCollector<Boolean>
) : FlowCollector<T> {

    /**
     * Emission suspends until the delegate's emit returns, so a slow collector slows the upstream
     * flow.
     */
    override suspend fun emit(value: T) {
        topBarViewModelWithMetricsIsStartBreakoutPartyButtonVisibleCollector.emit(value = value as Boolean)
    }
}
