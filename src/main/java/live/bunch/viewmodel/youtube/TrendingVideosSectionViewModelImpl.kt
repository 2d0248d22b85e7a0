/*
 * Fetches the trending videos once, when constructed, and publishes them as item view models for a
 * list section. The fetch runs on an executor from the injected provider and writes into a state
 * flow, and items re-maps that flow on every change.
 */
package live.bunch.viewmodel.youtube

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.model.youtube.YouTubeVideoDetails
import live.bunch.network.requireSuccess
import live.bunch.repository.search.SearchRepository
import live.bunch.viewmodel.lists.DiffableKey

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class TrendingVideosSectionViewModelImpl(
    override val scope: Scope
) : YouTubeVideoSearchViewModel.TrendingVideosSectionViewModel, KoinScopeComponent {

    private val searchRepository by inject<SearchRepository>()
    private val asyncExecutorProvider by inject<AsyncExecutorProvider>()

    override val diffableKey = DiffableKey("trending")

    /**
     * Null means the fetch has not finished, and items then shows one loading placeholder; an
     * empty result shows no items at all.
     */
    private val trendingVideos = MutableStateFlow<List<YouTubeVideoDetails>?>(null)
    private val trendingVideosExecutor = asyncExecutorProvider.newExecutor(
        label = "TrendingVideosSectionViewModelImpl.getTrendingYouTubeVideos",
        errorHandler = SimpleErrorHandler {
            it is CancellationException
        }
    )

    /**
     * Must stay below the trendingVideos and executor declarations, since initializers run in
     * source order and both are used here.
     */
    init {
        trendingVideosExecutor.executeAsync {
            trendingVideos.value = searchRepository.getTrendingYouTubeVideos().requireSuccess().result
        }
    }

    override val items: Flow<List<YouTubeVideoSearchViewModel.ItemViewModel>> = trendingVideos.map {
        if (it == null) {
            listOf(LoadingYouTubeSearchItemViewModelImpl(scope))
        } else {
            it.map { details -> YouTubeVideoItemViewModelImpl(scope, details) }
        }
    }
}
