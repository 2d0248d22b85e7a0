/*
 * Casts each upstream emission to a list of items, wraps every item through wrapAnyViewModel with
 * the section's tracker, instance id and path, and emits the wrapped list downstream.
 */
package live.bunch.viewmodel.shop

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.shop.ShopViewModel.ItemViewModel
import live.bunch.viewmodel.shop.ShopViewModelWithMetrics.SectionViewModelWithMetrics
import live.bunch.viewmodel.wrapAnyViewModel

internal class SectionCollector(
    private val collector: FlowCollector<List<ItemViewModel>>,
    private val metrics: SectionViewModelWithMetrics
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // Unlike the premium items collector, this cast checks no elements; each wrapped result
        // must still be an ItemViewModel, or the cast inside the mapping throws.
        val itemsVM: List<ItemViewModel> = value as List<ItemViewModel>
        val emission = itemsVM.map { item ->

            val wrappedViewModel = item.wrapAnyViewModel(
                userActionTracker = metrics.userActionTracker,
                screenInstanceId = metrics.instanceId,
                path = metrics.path
            ) as ItemViewModel

            wrappedViewModel
        }
        collector.emit(emission)
    }
}
