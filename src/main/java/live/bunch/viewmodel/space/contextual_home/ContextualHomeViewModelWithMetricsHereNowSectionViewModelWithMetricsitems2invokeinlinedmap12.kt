/*
 * Casts each incoming value to a list of contextual home items. It then emits a new list in which
 * every element is wrapped with the section's tracking data.
 */
package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapAnyViewModel

fun <T> ContextualHomeViewModelWithMetricsHereNowSectionViewModelWithMetricsitems2invokeinlinedmap12(
    collector: FlowCollector<List<ContextualHomeViewModel.ContextualHomeItemViewModel>>,
    metrics: ContextualHomeViewModelWithMetrics.HereNowSectionViewModelWithMetrics
) = object: FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The list cast does not check element types, so a wrong element shows up only when it is
        // wrapped or cast below. map keeps order and length, so an empty list emits an empty list.
        collector.emit((value as List<ContextualHomeViewModel.ContextualHomeItemViewModel>).map {
            // The tracker, instance id and path are read again on every emission. A wrapped result
            // that is not an item view model throws here.
            wrapAnyViewModel(it, metrics.userActionTracker, metrics.instanceId, metrics.path) as ContextualHomeViewModel.ContextualHomeItemViewModel })
    }
}
