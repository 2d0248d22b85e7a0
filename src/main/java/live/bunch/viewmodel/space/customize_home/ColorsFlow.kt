/*
 * Cold flow wrapper: each collect call starts a new collection of upstream through a fresh
 * ColorsCollector, so every color list is wrapped with the given metrics before reaching the
 * caller.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ColorsFlow(
    private val upstream: Flow<List<HomeCustomizationViewModel.ColorItemViewModel>>,
    private val metrics: HomeCustomizationViewModelWithMetrics.SwatchSetViewModelWithMetrics
) :
    Flow<List<HomeCustomizationViewModel.ColorItemViewModel>> {

    override suspend fun collect(collector: FlowCollector<List<HomeCustomizationViewModel.ColorItemViewModel>>) {
        upstream.collect(ColorsCollector(collector, metrics))
    }

}
