/*
 * Presents a Flow<Any?> as a flow of swatch-set view model lists; each collect call runs the
 * source through a new ColorSetsMapCollector that shares the one metrics object held here.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ColorSetsMapFlow(
    private val flow: Flow<Any?>,
    private val metrics: HomeCustomizationViewModelWithMetrics.SubCategoryViewModelWithMetrics
) : Flow<List<HomeCustomizationViewModel.SwatchSetViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<HomeCustomizationViewModel.SwatchSetViewModel>>) {
        flow.collect(ColorSetsMapCollector(collector, metrics))
    }
}
