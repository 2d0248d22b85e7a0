/*
 * Builds the Roblox section of the activity picker: a list of Roblox child games, shown only while
 * the Roblox app is installed, ordered by most recent launch and narrowed by the search term. The
 * install state drives both a one-time experiment exposure and the carousel contents. The shared
 * carouselItems flow feeds both visibility and the single carousel item returned by getItems.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import live.bunch.model.GameKey
import live.bunch.model.GameLaunched
import live.bunch.repository.games.GamesRepository
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.metrics.ActiveExperiments
import live.bunch.repository.third_party.ThirdPartyAppsRepository
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class RobloxSectionViewModelImpl(
    override val scope: Scope,
    private val searchTerm: Flow<String>,
    gamesLaunched: Flow<Set<GameLaunched>>,
) : SelectActivityViewModel.RobloxSectionViewModel,
    KoinScopeComponent,
    CollapsableListSectionViewModel<SelectActivityViewModel.ItemViewModel> {

    /**
     * The key is the fully qualified class name, so every instance of this section has the same
     * key.
     */
    override val diffableKey: DiffableKey = DiffableKey(RobloxSectionViewModelImpl::class.qualifiedName!!)

    private val gamesRepository: GamesRepository by inject()
    private val thirdPartyAppsRepository: ThirdPartyAppsRepository by inject()
    private val abTestingRepository: AbTestingRepository by inject()
    private val coroutineScope: CoroutineScope by inject()

    private val robloxDetails = gamesRepository.catalogue.map {
        it[GameKey("AA_1000600000442706_roblox")]
    }

    /**
     * transformLatest drops the previous install check whenever the catalogue entry changes. A
     * missing Roblox entry or a null installed result both count as not installed.
     */
    private val isRobloxInstalled: Flow<Boolean> = robloxDetails.transformLatest {
        if (it != null) {
            emitAll(thirdPartyAppsRepository.isGameInstalled(it).map { installed ->
                installed ?: false
            })
        } else {
            emit(false)
        }
    }

    init {
        // Expose the carousel experiment once, the first time Roblox is seen as installed
        coroutineScope.launch {
            isRobloxInstalled.filter { it }.take(1).collect {
                abTestingRepository.expose(ActiveExperiments.ROBLOX_CAROUSEL.id)
            }
        }
    }

    /**
     * This recomputes whenever the install state, the catalogue or the launch history changes. In
     * the descending sort, games never launched have a null duration and end up last.
     */
    private val carouselItems = combine(
        isRobloxInstalled,
        gamesRepository.catalogue,
        gamesLaunched
    ) { isInstalled, allGameDetails, apps ->
        if (!isInstalled) {
            emptyList()
        } else {
            allGameDetails.values
                .filter { it.parentGame == GameKey("AA_1000600000442706_roblox") }
                .sortedByDescending { game ->
                    apps.find { it.gameKey == game.gameKey }?.lastLaunchedAt?.duration
                }
        }
    }.flatMapLatest { games ->
        searchTerm.map { query ->
            if (query.isBlank()) {
                games
            } else {
                // Matching is a case-insensitive substring test on the title, so a query of "obby"
                // matches "Tower Obby".
                games.filter { it.title.title.contains(query, ignoreCase = true) }
            }
        }
    }.map {
        // shareIn with replay 1 lets isVisible and the carousel share one upstream and hands new
        // collectors the latest list. The upstream stops as soon as nothing collects.
        it.map { game -> RobloxGameCarouselItemViewModelImpl(scope, game) }
    }.shareIn(coroutineScope, SharingStarted.WhileSubscribed(), 1)

    override val isVisible: Flow<Boolean> get() = carouselItems.map { it.isNotEmpty() }

    override val items: Flow<List<SelectActivityViewModel.ItemViewModel>> get() {
        // The section always holds exactly one carousel item wrapping the shared flow, and
        // isVisible decides whether it shows.
        return flowOf(listOf(RobloxGameCarouselViewModelImpl(carouselItems)))
    }
}
