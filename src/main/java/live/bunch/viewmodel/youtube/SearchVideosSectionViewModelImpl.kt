/*
 * Turns a stream of typed search terms into the item list of a YouTube video search section. A
 * collector launched at construction debounces the terms, drops repeats and searches each
 * remaining one. Through collectLatest, a search still running is cancelled when a newer term
 * arrives. Finished searches store their term and videos in searchResults, which the items flow
 * pairs with the latest raw term.
 */
package live.bunch.viewmodel.youtube

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

import live.bunch.coroutines.cancelIfParentGetsCancelled
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.model.youtube.YouTubeVideoDetails
import live.bunch.network.requireSuccess
import live.bunch.repository.search.SearchRepository
import live.bunch.viewmodel.lists.DiffableKey

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class SearchVideosSectionViewModelImpl(
    override val scope: Scope,
    private val searchTerm: Flow<String>
) : YouTubeVideoSearchViewModel.SearchVideosSectionViewModel, KoinScopeComponent {

    private val searchRepository: SearchRepository by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    private val coroutineScope: CoroutineScope by inject()

    private val loadingItem by lazy { LoadingYouTubeSearchItemViewModelImpl(scope) }
    /**
     * Follows the term of the stored results, and receives an empty string before any search has
     * finished.
     */
    private val noResultsItem by lazy {
        NoResultsItemViewModelImpl(scope, searchResults.map { it?.searchTerm ?: "" })
    }

    // Cancellations of a superseded search are expected and not reported as errors
    private val searchExecutor = asyncExecutorProvider.newExecutor(
        "Search",
        SimpleErrorHandler { it is CancellationException })

    /**
     * Null until the first debounced term is handled; it keeps the term beside its videos so items
     * can tell stale results from current ones.
     */
    private val searchResults = MutableStateFlow<SearchResults?>(null)

    override val diffableKey = DiffableKey("search")

    init {
        coroutineScope.launch {
            searchTerm
                .debounce(DEBOUNCE_PERIOD_MS)
                .distinctUntilChanged()
                .collectLatest { doSearch(it) }
        }
    }

    private suspend fun doSearch(searchTerm: String) {
        // Terms shorter than three characters skip the repository and store an empty list, so
        // items shows the no-results entry for them.
        if (searchTerm.length < SEARCH_TERM_MIN_LENGTH) {
            searchResults.value = SearchResults(searchTerm, listOf())
            return
        }

        searchExecutor.executeAsync {
            val result = searchRepository.searchYouTubeVideos(searchTerm).requireSuccess().result
            searchResults.value = SearchResults(searchTerm, result)
        }.cancelIfParentGetsCancelled()
    }

    override val items: Flow<List<YouTubeVideoSearchViewModel.ItemViewModel>>
        get() = combine(searchResults, searchTerm) { results, term ->
            when {
                // Compares against the raw, undebounced term: typing "cats" while results still
                // hold "cat" shows loading until the search for "cats" stores its results.
                results == null || results.searchTerm != term -> listOf(loadingItem)
                results.videos.isEmpty() -> listOf(noResultsItem)
                else -> results.videos.map { YouTubeVideoItemViewModelImpl(scope, it) }
            }
        }

    private companion object {
        private const val DEBOUNCE_PERIOD_MS = 300L
        private const val SEARCH_TERM_MIN_LENGTH = 3
    }

    private data class SearchResults(
        val searchTerm: String,
        val videos: List<YouTubeVideoDetails>
    )
}
