/*
 * Presents an untyped flow as a flow of category lists; each collect builds a CategoriesCollector
 * with the same metrics, so every collection wraps elements identically.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CategoriesFlow(
    private val flow: Flow<Any?>,
    private val metrics: HomeCustomizationViewModelWithMetrics
) : Flow<List<HomeCustomizationViewModel.CategoryViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<HomeCustomizationViewModel.CategoryViewModel>>) {
        flow.collect(CategoriesCollector(collector, metrics))
    }
}
