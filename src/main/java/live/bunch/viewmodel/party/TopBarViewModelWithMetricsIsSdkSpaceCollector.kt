/*
 * Casts each received value to Boolean and forwards it to the wrapped collector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class TopBarViewModelWithMetricsIsSdkSpaceCollector<T>(
    private val topBarViewModelWithMetricsIsSdkSpaceCollector: FlowCollector<Boolean>
) : FlowCollector<T> {

    /**
     * Null or non-Boolean input throws before anything is forwarded.
     */
    override suspend fun emit(value: T) {
        topBarViewModelWithMetricsIsSdkSpaceCollector.emit(value = value as Boolean)
    }
}
