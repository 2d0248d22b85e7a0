/*
 * Turns each emitted list of search item view models into a list of wrapped view models, tagging
 * each item with the search section's user action tracker, instance id and path before sending the
 * list downstream.
 */
package live.bunch.viewmodel.youtube

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapViewModel

class SearchVideosItemsCollector<T>(
    private val downstream: FlowCollector<List<Any>>,
    private val metrics: YouTubeVideoSearchViewModelWithMetrics.SearchVideosSectionViewModelWithMetrics
) : FlowCollector<T> {

    /**
     * Each input list yields exactly one output list of the same size and order, so an empty list
     * is emitted as an empty list.
     */
    override suspend fun emit(value: T) {
        downstream.emit(
            (value as List<YouTubeVideoSearchViewModel.ItemViewModel>).map {
                // Each branch smart-casts the item, so wrapViewModel resolves for that concrete
                // type; any other item type throws and ends collection.
                when (it) {
                    is YouTubeVideoSearchViewModel.YouTubeVideoItemViewModel ->
                        it.wrapViewModel(metrics.userActionTracker, metrics.instanceId, metrics.path)
                    is YouTubeVideoSearchViewModel.LoadingItemViewModel ->
                        it.wrapViewModel(metrics.userActionTracker, metrics.instanceId, metrics.path)
                    is YouTubeVideoSearchViewModel.NoResultsItemViewModel ->
                        it.wrapViewModel(metrics.userActionTracker, metrics.instanceId, metrics.path)
                    else -> throw Exception(
                        "Unrecognized view model found.\n" +
                                "Possible types: [live.bunch.viewmodel.youtube.YouTubeVideoSearchViewModel.YouTubeVideoItemViewModel, live.bunch.viewmodel.youtube.YouTubeVideoSearchViewModel.LoadingItemViewModel, live.bunch.viewmodel.youtube.YouTubeVideoSearchViewModel.NoResultsItemViewModel]."
                    )

                }
            }
        )
    }
}
