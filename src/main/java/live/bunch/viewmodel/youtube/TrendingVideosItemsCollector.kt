/*
 * Turns each list that arrives from upstream into a list of the same size and order, with every
 * item wrapped using the tracker, instance id and path from metrics, and emits that list
 * downstream. TrendingVideosItemsFlow creates one of these per collect call, so the same metrics
 * apply to every emission.
 */
package live.bunch.viewmodel.youtube

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapViewModel

class TrendingVideosItemsCollector<T>(
        private val downstream: FlowCollector<List<YouTubeVideoSearchViewModel.ItemViewModel>>,
        private val metrics: YouTubeVideoSearchViewModelWithMetrics.TrendingVideosSectionViewModelWithMetrics
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast only checks that the value is a List, because element types are erased; the
        // when below checks each element's type. An empty list yields an empty list.
        downstream.emit(
                (value as List<YouTubeVideoSearchViewModel.ItemViewModel>).map {
                    when (it) {
                        is YouTubeVideoSearchViewModel.YouTubeVideoItemViewModel -> {
                            it.wrapViewModel(
                                    metrics.userActionTracker,
                                    metrics.instanceId,
                                    metrics.path
                            )
                        }
                        is YouTubeVideoSearchViewModel.LoadingItemViewModel -> {
                            it.wrapViewModel(
                                    metrics.userActionTracker,
                                    metrics.instanceId,
                                    metrics.path
                            )
                        }
                        is YouTubeVideoSearchViewModel.NoResultsItemViewModel -> {
                            it.wrapViewModel(
                                    metrics.userActionTracker,
                                    metrics.instanceId,
                                    metrics.path
                            )
                        }
                        else -> {
                            // Any other subtype stops the whole emission, so no part of that list
                            // reaches downstream.
                            throw Exception("Unrecognized view model found.\nPossible types: [live.bunch.viewmodel.youtube.YouTubeVideoSearchViewModel.YouTubeVideoItemViewModel, live.bunch.viewmodel.youtube.YouTubeVideoSearchViewModel.LoadingItemViewModel, live.bunch.viewmodel.youtube.YouTubeVideoSearchViewModel.NoResultsItemViewModel].")
                        }
                    }
                })
    }
}
