/*
 * Cold flow wrapper: each collect runs a new collection of upstream through a fresh
 * ItemsCollector, so item lists arrive wrapped with the subcategory metrics.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ItemsFlow(
    private val upstream: Flow<List<HomeCustomizationViewModel.ItemViewModel>>,
    private val metrics: HomeCustomizationViewModelWithMetrics.SubCategoryViewModelWithMetrics
) :
    Flow<List<HomeCustomizationViewModel.ItemViewModel>> {

    override suspend fun collect(collector: FlowCollector<List<HomeCustomizationViewModel.ItemViewModel>>) {
        upstream.collect(ItemsCollector(collector, metrics))
    }

}
