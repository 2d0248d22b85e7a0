/*
 * Receives a list of explore items and passes each one to wrapViewModel with the tracker, instance
 * id and path from metrics. It then emits the wrapped list downstream. Only the two club item
 * kinds are accepted, and any other element throws.
 */
package live.bunch.viewmodel.space

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapViewModel

class YourClubsItemsFlowCollector(
    private val collector: FlowCollector<List<ExploreModuleViewModel.ExploreItemViewModel>>,
    private val metrics: ExploreModuleViewModelWithMetrics.YourClubsSectionViewModelWithMetrics
) : FlowCollector<Any?> {
    /**
     * Element types are erased, so the cast checks only that value is a List. The when checks each
     * element, so an unknown kind throws partway through the map and nothing is emitted. An empty
     * list is emitted as an empty list.
     */
    override suspend fun emit(value: Any?) {
        collector.emit(
            (value as List<ExploreModuleViewModel.ExploreItemViewModel>).map { model ->
                when (model) {
                    is ExploreModuleViewModel.ClubZeroStateViewModel -> wrapViewModel(
                        model,
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is ExploreModuleViewModel.ClubCarouselViewModel -> wrapViewModel(
                        model,
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    else -> throw Exception(
                        "Unrecognized view model found.\n" +
                            "Possible types: [live.bunch.viewmodel.space.ExploreModuleViewModel.ClubZeroStateViewModel, live.bunch.viewmodel.space.ExploreModuleViewModel.ClubCarouselViewModel]."
                    )
                }
            }
        )
    }
}
