/*
 * Maps each emitted list of item view models to wrapped view models carrying the section's user
 * action tracker, instance id and path, then emits that list downstream.
 */
package live.bunch.viewmodel.youtube

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapViewModel

class SectionItemsCollector<T>(
    private val downstream: FlowCollector<List<Any>>,
    private val metrics: YouTubeVideoSearchViewModelWithMetrics.SectionViewModelWithMetrics
) : FlowCollector<T> {

    /**
     * Each input list yields one output list in the same order; an empty list is emitted as empty.
     */
    override suspend fun emit(value: T) {
        downstream.emit(
            (value as List<YouTubeVideoSearchViewModel.ItemViewModel>).map {
                // Smart casts per branch let wrapViewModel resolve against each concrete item
                // type; an unlisted type throws, failing the collecting coroutine.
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
