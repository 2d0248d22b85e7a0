/*
 * Supplies the trending-songs section, which is visible only while the search text is blank. On
 * construction it starts an async fetch that fills a state flow. Items maps that list into item
 * view models and shows a single loading item while the list is empty.
 */
package live.bunch.viewmodel.profile.statusprofile.music

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.status.Song
import live.bunch.network.requireSuccess
import live.bunch.repository.search.SearchRepository
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.profile.statusprofile.ChangeProfileMusicViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class DefaultMusicSectionViewModelImpl(
    override val scope: Scope,
    searchTerm: Flow<String>,
) : ChangeProfileMusicViewModel.DefaultMusicSectionViewModel, KoinScopeComponent {
    private val searchRepository by inject<SearchRepository>()
    private val asyncExecutorProvider by inject<AsyncExecutorProvider>()
    /**
     * Starts empty, so items shows the loading item until the fetch assigns a result. A fetch that
     * returns no songs also leaves the loading item showing.
     */
    private val trendingSongs = MutableStateFlow(emptyList<Song>())

    override val diffableKey = DiffableKey("DefaultMusicSectionViewModel")

    // Trending songs are only shown while no search term is entered
    override val isVisible: Flow<Boolean> = searchTerm
        .map { it.isBlank() }

    private val loadingItem by lazy {
        LoadingMusicSearchItemViewModelImpl(
            scope = scope,
        )
    }
    /**
     * Each read of items builds a new flow, and each emission creates new MusicItemViewModelImpl
     * instances for every song.
     */
    override val items: Flow<List<ChangeProfileMusicViewModel.ItemViewModel>>
        get() = trendingSongs
            .map { songs ->
                songs.map<Song, ChangeProfileMusicViewModel.ItemViewModel> { song ->
                    MusicItemViewModelImpl(scope, song)
                }
            }
            .mapLatest {
                // Every empty emission reuses the one lazy loadingItem instance.
                it.ifEmpty { listOf(loadingItem) }
            }

    /**
     * This must stay above init, because Kotlin runs property initializers and init blocks in
     * textual order, and init uses this executor.
     */
    private val trendingSongExecutor = asyncExecutorProvider.newExecutor(
        "FetchTrendingSongs",
        fallbackToDefaultErrorHandler()
    )

    init {
        // Runs on the named executor with the fallback error handler, so the constructor returns
        // without waiting for the fetch.
        trendingSongExecutor.executeAsync {
            trendingSongs.value = searchRepository.getTrendingSongs().requireSuccess().result
        }
    }
}
