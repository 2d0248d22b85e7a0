/*
 * Builds the continue-playing section of the select-activity list from the game catalogue, the
 * launched-games set and installed third-party apps. carouselItems merges two game lists,
 * optionally filters them on iOS and wraps up to ten games as carousel items. items packs those
 * into at most one carousel row and shares it in the injected scope. isVisible is derived from the
 * search state and that row. All dependencies are resolved from the Koin scope passed in, so that
 * scope must provide every injected type.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import live.bunch.core.OsContext
import live.bunch.core.isIOS
import live.bunch.model.GameConfig
import live.bunch.model.GameDetails
import live.bunch.model.GameLaunched
import live.bunch.repository.games.GamesRepository
import live.bunch.repository.third_party.ThirdPartyAppsRepository
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class ContinuePlayingSectionViewModelImpl(
    override val scope: Scope,
    private val isSearchFocused: Flow<Boolean>,
    private val searchTerm: Flow<String>,
    private val gamesLaunched: Flow<Set<GameLaunched>>,
) : SelectActivityViewModel.ContinuePlayingSectionViewModel, KoinScopeComponent,
    CollapsableListSectionViewModel<SelectActivityViewModel.ItemViewModel> {

    private val gameConfig: GameConfig by inject()
    private val gamesRepository: GamesRepository by inject()
    private val thirdPartyAppsRepository: ThirdPartyAppsRepository by inject()
    private val osContext: OsContext by inject()
    private val coroutineScope: CoroutineScope by inject()

    /**
     * The key is the class's qualified name, so every instance of this section diffs as the same
     * list entry.
     */
    override val diffableKey: DiffableKey = DiffableKey(ContinuePlayingSectionViewModelImpl::class.qualifiedName!!)

    /**
     * Each read builds a new combined flow. The section shows only while search is unfocused, the
     * term is blank (a term of "  " counts) and a carousel row exists.
     */
    override val isVisible: Flow<Boolean>
        get() = combine(isSearchFocused, searchTerm, items) { isSearchFocused, searchTerm, items ->
            !isSearchFocused && searchTerm.isBlank() && items.isNotEmpty()
        }

    /**
     * Each read builds a new flow that re-emits whenever either game source emits, with launched
     * games placed before installed-not-launched ones.
     */
    private val carouselItems: Flow<List<SelectActivityViewModel.GameCarouselItemViewModel>>
        get() = combine(
            launchedGameDetails(gamesRepository.catalogue, gamesLaunched),
            installedNotLaunchedGames(gamesRepository.catalogue, gamesLaunched, thirdPartyAppsRepository, osContext),
        ) { launchedGameDetails, installedNotLaunchedGames ->
            val combinedGames = launchedGameDetails + installedNotLaunchedGames
            // On iOS, only games with a signed agreement are shown when the config asks for it
            val items: Iterable<GameDetails> =
                if (osContext.isIOS && gameConfig.isFilteringGamesWithAgreementSignedForiOS) combinedGames.filter { it.isAgreementSigned }
                else combinedGames

            // Filtering runs before take(10), so with iOS filtering on, up to ten signed games
            // survive even if unsigned ones came first.
            items.map {
                GameCarouselItemViewModelImpl(scope, gameDetails = it) as SelectActivityViewModel.GameCarouselItemViewModel
            }.take(10)
        }

    /**
     * Built once on first read and shared, so every collector gets the one-element replay.
     */
    override val items: Flow<List<SelectActivityViewModel.ItemViewModel>> by lazy {
        carouselItems.map {
            // An empty game list yields no row rather than an empty carousel, which also turns
            // isVisible false.
            if (it.isEmpty()) emptyList()
            else listOf(GameCarouselViewModelImpl(flowOf(it)) as SelectActivityViewModel.ItemViewModel)
        }.shareIn(coroutineScope, SharingStarted.WhileSubscribed(), 1)
    }

    private companion object
}
