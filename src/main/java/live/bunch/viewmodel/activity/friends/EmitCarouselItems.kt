/*
 * Builds the carousel item flow from the search term and the status-updates flag, then emits every
 * result the transform produces for the given items.
 */
package live.bunch.viewmodel.activity.friends

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

import live.bunch.repository.metrics.isStatusUpdatesEnabled
import live.bunch.viewmodel.activity.SelectActivityViewModel

internal suspend fun FlowCollector<List<SelectActivityViewModel.ItemViewModel>>.emitCarouselItems(
    items: List<SelectActivityViewModel.ItemViewModel>,
    viewModel: YourFriendsCarouselViewModelImpl
) {
    // carouselItemsTransform supplies the function that is applied to each pair of latest values,
    // and nothing is emitted until both flows have emitted once.
    val flow = combine(
        viewModel.searchTerm,
        isStatusUpdatesEnabled(viewModel.abTestingRepository),
        carouselItemsTransform(viewModel, items)
    )
    emitAll(flow)
}
