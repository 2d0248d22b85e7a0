/*
 * Converts each received numeric value to Float before passing it on.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class TopBarViewModelWithMetricsLoadingProgressCollector<T>(
    private val topBarViewModelWithMetricsLoadingProgressCollector: FlowCollector<Float>
) : FlowCollector<T> {

    /**
     * Any Number subtype works, e.g. Int 3 becomes 3.0f and Double 0.25 becomes 0.25f; null or
     * non-numbers throw.
     */
    override suspend fun emit(value: T) {
        topBarViewModelWithMetricsLoadingProgressCollector.emit(value = (value as Number).toFloat())
    }
}
