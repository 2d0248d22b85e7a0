/*
 * Wraps a Float flow so each value reaches the caller via
 * TopBarViewModelWithMetricsLoadingProgressCollector's Number-to-Float conversion.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TopBarViewModelWithMetricsLoadingProgressFlow(
    private val origin: Flow<Float>
) : Flow<Float> {

    /**
     * Since origin already yields Float, toFloat leaves each value unchanged, e.g. 0.5f stays
     * 0.5f.
     */
    override suspend fun collect(collector: FlowCollector<Float>) {
        origin.collect(
            collector = TopBarViewModelWithMetricsLoadingProgressCollector(
                topBarViewModelWithMetricsLoadingProgressCollector = collector
            )
        )
    }
}
