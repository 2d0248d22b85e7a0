/*
 * Re-emits each section list downstream with every DefaultHomeSpacesSectionViewModel wrapped
 * through wrapViewModel. The wrapper takes the user action tracker, instance id and path from the
 * metrics view model. SectionsFlow puts this collector around the subscriber's collector.
 */
package live.bunch.viewmodel.space.change_home

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.wrapViewModel

class SectionsCollector(
    private val downstream: FlowCollector<List<ChangeHomeSpaceViewModel.DefaultHomeSpacesSectionViewModel>>,
    private val metrics: ChangeHomeSpaceViewModelWithMetrics
) : FlowCollector<List<ChangeHomeSpaceViewModel.SectionViewModel>> {
    override suspend fun emit(value: List<ChangeHomeSpaceViewModel.SectionViewModel>) {
        downstream.emit(value.map {
            if (it is ChangeHomeSpaceViewModel.DefaultHomeSpacesSectionViewModel) {
                it.wrapViewModel(
                    userActionTracker = metrics.userActionTracker,
                    screenInstanceId = metrics.instanceId,
                    path = metrics.path
                )
            } else {
                // Any other section type throws inside map, before downstream.emit, so none of
                // that list reaches the subscriber and upstream collection ends with the
                // exception.
                throw Exception(
                    "Unrecognized view model found.\n" +
                            "Possible types: [live.bunch.viewmodel.space.change_home.ChangeHomeSpaceViewModel.DefaultHomeSpacesSectionViewModel]."
                )
            }
        })
    }
}
