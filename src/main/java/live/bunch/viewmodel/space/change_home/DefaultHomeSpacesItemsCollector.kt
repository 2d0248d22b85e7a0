/*
 * Turns each emitted list of item view models into home-space items, wrapping every one with the
 * metrics section's user action tracker, instance id and path, then hands the new list to the
 * downstream collector.
 */
package live.bunch.viewmodel.space.change_home

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapViewModel

class DefaultHomeSpacesItemsCollector(
    private val downstream: FlowCollector<List<ChangeHomeSpaceViewModel.HomeSpaceItemViewModel>>,
    private val metrics: ChangeHomeSpaceViewModelWithMetrics.DefaultHomeSpacesSectionViewModelWithMetrics
) : FlowCollector<List<ChangeHomeSpaceViewModel.ItemViewModel>> {
    override suspend fun emit(value: List<ChangeHomeSpaceViewModel.ItemViewModel>) =
        downstream.emit(value.map {
            // The map runs before downstream emit, so one element of any other subtype throws and
            // no part of that list is delivered.
            when (it) {
                is ChangeHomeSpaceViewModel.HomeSpaceItemViewModel ->
                    wrapViewModel(
                        it,
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                else -> throw Exception(
                    "Unrecognized view model found.\nPossible types: [live.bunch.viewmodel.space.change_home.ChangeHomeSpaceViewModel.HomeSpaceItemViewModel]."
                )
            }
        })
}
