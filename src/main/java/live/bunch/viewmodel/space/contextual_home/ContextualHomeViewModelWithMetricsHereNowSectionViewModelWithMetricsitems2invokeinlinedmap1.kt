/*
 * Turns an untyped upstream flow of item lists into a typed list flow. Every item is rewrapped
 * using metrics taken from the given here-now section object on each collection.
 */
package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun ContextualHomeViewModelWithMetricsHereNowSectionViewModelWithMetricsitems2invokeinlinedmap1(
    flow: Flow<Any?>,
    metrics: ContextualHomeViewModelWithMetrics.HereNowSectionViewModelWithMetrics
) = object: Flow<List<ContextualHomeViewModel.ContextualHomeItemViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<ContextualHomeViewModel.ContextualHomeItemViewModel>>) {
        // The section object is handed to the collector, so its tracker, instance id and path are
        // read during emission rather than captured at creation.
        flow.collect(ContextualHomeViewModelWithMetricsHereNowSectionViewModelWithMetricsitems2invokeinlinedmap12(collector, metrics))
    }
}
