/*
 * Maps each emitted list of color items element by element through wrapViewModel with the swatch
 * set's tracker, instance id and path, then forwards the new list downstream.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapViewModel

public class ColorsCollector(
    private val downstream: FlowCollector<List<HomeCustomizationViewModel.ColorItemViewModel>>,
    private val metrics: HomeCustomizationViewModelWithMetrics.SwatchSetViewModelWithMetrics
) : FlowCollector<List<HomeCustomizationViewModel.ColorItemViewModel>> {

    override suspend fun emit(value: List<HomeCustomizationViewModel.ColorItemViewModel>) {
        // An empty list is forwarded as an empty list.
        downstream.emit(value.map {
            it.wrapViewModel(metrics.userActionTracker, metrics.instanceId, metrics.path)
        })
    }

}
