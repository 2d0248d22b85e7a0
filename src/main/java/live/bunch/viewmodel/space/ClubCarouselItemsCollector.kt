/*
 * Sits between an upstream carousel flow and a downstream collector. It rewrites each emitted list
 * by passing every item through wrapViewModel with the tracker, instance id and path held by the
 * metrics object, then forwards the rewritten list in the same order.
 */
package live.bunch.viewmodel.space

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.space.ExploreModuleViewModel.ClubCarouselItemViewModel
import live.bunch.viewmodel.space.ExploreModuleViewModel.DefaultClubCarouselItemViewModel
import live.bunch.viewmodel.space.ExploreModuleViewModel.NewClubCarouselItemViewModel
import live.bunch.viewmodel.space.ExploreModuleViewModelWithMetrics.ClubCarouselViewModelWithMetrics
import live.bunch.viewmodel.wrapViewModel

internal class ClubCarouselItemsCollector(
    private val collector: FlowCollector<List<ClubCarouselItemViewModel>>,
    private val metrics: ClubCarouselViewModelWithMetrics
) : FlowCollector<List<ClubCarouselItemViewModel>> {
    override suspend fun emit(value: List<ClubCarouselItemViewModel>) {
        collector.emit(
            value.map {
                // Only the two listed subtypes are handled, and any other item throws, which ends
                // collection for the whole list. An empty list is forwarded as an empty list.
                when (it) {
                    is DefaultClubCarouselItemViewModel ->
                        it.wrapViewModel(metrics.userActionTracker, metrics.instanceId, metrics.path)
                    is NewClubCarouselItemViewModel ->
                        it.wrapViewModel(metrics.userActionTracker, metrics.instanceId, metrics.path)
                    else -> throw Exception("Unrecognized view model found.\nPossible types: [live.bunch.viewmodel.space.ExploreModuleViewModel.DefaultClubCarouselItemViewModel, live.bunch.viewmodel.space.ExploreModuleViewModel.NewClubCarouselItemViewModel].")
                }
            }
        )
    }
}
