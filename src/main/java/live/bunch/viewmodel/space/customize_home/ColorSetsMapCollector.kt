/*
 * Casts each upstream value to a list of swatch-set view models and emits a new list, with every
 * element passed through wrapViewModel using the metrics' tracker, instance id and path.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapViewModel

internal class ColorSetsMapCollector<T>(
    private val collector: FlowCollector<List<HomeCustomizationViewModel.SwatchSetViewModel>>,
    private val metrics: HomeCustomizationViewModelWithMetrics.SubCategoryViewModelWithMetrics
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(
            (value as List<HomeCustomizationViewModel.SwatchSetViewModel>).map {
                it.wrapViewModel(
                    metrics.userActionTracker,
                    metrics.instanceId,
                    metrics.path
                )
            }
        )
    }
}
