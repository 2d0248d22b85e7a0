/*
 * Turns a stream of typed search text into the list of rows for the music search section. Each
 * term is debounced and deduplicated, then searched on a named executor. Results are stored
 * together with the term that produced them, so the item list can compare that term with the
 * current text and show a loading row, a no-results row or song rows. The section is visible only
 * while the text is not blank.
 */
package live.bunch.viewmodel.profile.statusprofile.music

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import live.bunch.coroutines.cancelIfParentGetsCancelled
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.model.status.Song
import live.bunch.network.requireSuccess
import live.bunch.repository.search.SearchRepository
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.profile.statusprofile.ChangeProfileMusicViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class SearchMusicSectionViewModelImpl(
    override val scope: Scope,
    private val searchTerm: Flow<String>,
) : ChangeProfileMusicViewModel.SearchMusicSectionViewModel, KoinScopeComponent {
    override val diffableKey = DiffableKey("SearchMusicSectionViewModel")

    private val searchRepository: SearchRepository by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    private val coroutineScope: CoroutineScope by inject()

    private val searchExecutor =
        asyncExecutorProvider.newExecutor(
            "SearchMusic",
            SimpleErrorHandler { throwable ->
                throwable is CancellationException
            },
        )

    /**
     * Stays null until the first search finishes, so the list starts with the loading row.
     */
    private val searchResults = MutableStateFlow<SearchResults?>(null)

    private val loadingItem by lazy { LoadingMusicSearchItemViewModelImpl(scope) }
    private val noResultsItem by lazy {
        // Falls back to an empty string while no results exist.
        NoResultsItemViewModelImpl(scope, searchResults.map { it?.searchTerm ?: "" })
    }

    init {
        coroutineScope.launch {
            searchTerm
                .debounce(SEARCH_DEBOUNCE)
                .distinctUntilChanged()
                .collectLatest { doSearch(it) }
        }
    }

    override val items: Flow<List<ChangeProfileMusicViewModel.ItemViewModel>>
        get() =
            searchResults.combine(searchTerm) { results, term ->
                when {
                    // Comparing terms hides stale results. After typing "abc" and then "abcd", the
                    // results for "abc" show the loading row until the results for "abcd" arrive.
                    results == null || results.searchTerm != term -> listOf(loadingItem)
                    results.songs.isEmpty() -> listOf(noResultsItem)
                    else -> results.songs.map { MusicItemViewModelImpl(scope, it) }
                }
            }

    private val visible: Flow<Boolean> =
        combine(
            searchTerm,
            items.map { it.isNotEmpty() },
        ) { search, notEmpty ->
            search.isNotBlank() && notEmpty
        }

    private suspend fun doSearch(searchTerm: String) {
        // A term shorter than three characters, such as "ab", never reaches the repository. It
        // records an empty result, so the no-results row appears for it.
        if (searchTerm.length < MIN_SEARCH_TERM) {
            searchResults.value = SearchResults(searchTerm, emptyList())
            return
        }
        val searchFuture =
            searchExecutor.executeAsync {
                val songs =
                    searchRepository
                        .searchSongs(searchTerm)
                        .requireSuccess()
                        .result
                // This is written only after requireSuccess, so a failed request leaves the
                // earlier results in place.
                searchResults.value = SearchResults(searchTerm, songs)
            }

        searchFuture.cancelIfParentGetsCancelled()
    }

    override val isVisible: Flow<Boolean> get() = visible

    private data class SearchResults(
        val searchTerm: String,
        val songs: List<Song>,
    )

    private companion object {
        /**
         * This value is in milliseconds, the unit that debounce takes.
         */
        const val SEARCH_DEBOUNCE = 300L
        const val MIN_SEARCH_TERM = 3
    }
}
