/*
 * Adapts an untyped flow of section lists into a typed flow. Each emitted list becomes a new list
 * of wrapped section view models in the same order. The shared metrics object supplies the
 * tracker, instance id and path for every wrap, and nothing is emitted until the source emits.
 */
package live.bunch.viewmodel.youtube

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapViewModel

// Wraps every emitted section view model so that user actions on it are tracked.
internal class SectionsMapFlow(
    private val source: Flow<*>,
    private val metrics: YouTubeVideoSearchViewModelWithMetrics
) : Flow<List<YouTubeVideoSearchViewModel.SectionViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<YouTubeVideoSearchViewModel.SectionViewModel>>) {
        source.collect {
            // This cast checks only that the value is a List. A wrong element type shows up in the
            // when below, which throws for any section that is neither the trending kind nor the
            // search kind and so ends collection.
            val viewModels = it as List<YouTubeVideoSearchViewModel.SectionViewModel>
            val result = viewModels.map {
                when (it) {
                    is YouTubeVideoSearchViewModel.TrendingVideosSectionViewModel -> {
                        it.wrapViewModel(
                            metrics.userActionTracker,
                            metrics.instanceId,
                            metrics.path
                        )
                    }
                    is YouTubeVideoSearchViewModel.SearchVideosSectionViewModel -> {
                        it.wrapViewModel(
                            metrics.userActionTracker,
                            metrics.instanceId,
                            metrics.path
                        )
                    }
                    else -> throw Exception("Unrecognized view model found.\nPossible types: [live.bunch.viewmodel.youtube.YouTubeVideoSearchViewModel.TrendingVideosSectionViewModel, live.bunch.viewmodel.youtube.YouTubeVideoSearchViewModel.SearchVideosSectionViewModel].")
                }
            }
            collector.emit(result)
        }
    }
}
