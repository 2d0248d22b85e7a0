/*
 * Wraps each item in every emitted list with the subcategory's tracker, instance id and path,
 * choosing the wrapViewModel overload by the item's runtime type, then forwards the new list
 * downstream.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapViewModel

public class ItemsCollector(
    private val downstream: FlowCollector<List<HomeCustomizationViewModel.ItemViewModel>>,
    private val metrics: HomeCustomizationViewModelWithMetrics.SubCategoryViewModelWithMetrics
) : FlowCollector<List<HomeCustomizationViewModel.ItemViewModel>> {

    override suspend fun emit(value: List<HomeCustomizationViewModel.ItemViewModel>) {
        downstream.emit(value.map {
            // Only SelectableItemViewModel and SelectableColorItemViewModel elements are accepted;
            // any other element throws while the list is still being mapped, so nothing from that
            // list is emitted and the exception propagates out of collect.
            when (it) {
                is HomeCustomizationViewModel.SelectableItemViewModel -> it.wrapViewModel(
                    metrics.userActionTracker,
                    metrics.instanceId,
                    metrics.path
                )
                is HomeCustomizationViewModel.SelectableColorItemViewModel -> it.wrapViewModel(
                    metrics.userActionTracker,
                    metrics.instanceId,
                    metrics.path
                )
                else -> throw Exception("Unrecognized view model found.\nPossible types: [live.bunch.viewmodel.space.customize_home.HomeCustomizationViewModel.SelectableItemViewModel, live.bunch.viewmodel.space.customize_home.HomeCustomizationViewModel.SelectableColorItemViewModel].")
            }
        })
    }

}
