/*
 * Backs an activity-picker screen. User input updates focus and search-term state flows, which the
 * section view models read directly. A debounced search pipeline, started on the first screen
 * view, runs game searches and publishes the latest response. That response is joined with the
 * games the current account has launched, splitting results into a short "yours" list and a longer
 * "more" list. The split is shared with replay so that late section subscribers get the last one,
 * and the shop and rewards buttons expose visibility flows and forward taps to injected
 * navigators.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

import live.bunch.core.OsContext
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.GameDetails
import live.bunch.model.GameLaunched
import live.bunch.model.SearchRequestType
import live.bunch.model.SearchResponse
import live.bunch.model.rewards.RewardStatus
import live.bunch.network.requireSuccess
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.repository.rewards.RewardsRepository
import live.bunch.repository.search.SearchRepository
import live.bunch.viewmodel.lists.collapseSections
import live.bunch.viewmodel.rewards.RewardsViewModel
import live.bunch.viewmodel.shop.ShopViewModel

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class SelectActivityViewModelImpl(override val scope: Scope) :
    SelectActivityViewModel,
    KoinScopeComponent {
    companion object {
        /**
         * In milliseconds. A search runs only after the term has stayed unchanged this long, so
         * typing a word sends one query rather than one per keystroke.
         */
        private const val SearchDebounceDelay = 500L
    }

    /**
     * The result of splitting one search response into two lists, both empty by default.
     */
    private data class SearchGamesPartition(
        val yourGames: List<GameDetails> = listOf(),
        val moreGames: List<GameDetails> = listOf(),
    )

    // region Properties
    private val accountRepository: AccountRepository by inject()
    private val userProfileRepository: UserProfileRepository by inject()
    private val searchRepository: SearchRepository by inject()
    private val osContext: OsContext by inject()
    private val rewardsRepository: RewardsRepository by inject()
    private val shopNavigator: ShopViewModel.Navigator by inject()
    private val rewardsNavigator: RewardsViewModel.Navigator by inject()

    /**
     * Makes onScreenViewed start setupSearch only the first time, so repeated views do not add
     * more collectors on searchTerm.
     */
    private var hasViewedScreenOnce = false

    private val coroutineScope: CoroutineScope by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()

    private val isSearchFocused = MutableStateFlow(false)
    private val searchResponse: MutableStateFlow<SearchResponse?> = MutableStateFlow(null)
    override val searchTerm = MutableStateFlow("")
    /**
     * Set together with searchResponse, to the term that produced the response being shown.
     */
    private val lastSearchResultsSearchTerm = MutableStateFlow("")

    private val gamesLaunched: Flow<Set<GameLaunched>> by lazy {
        // transformLatest cancels the previous account's launched-games subscription when the
        // identity changes, so the set always belongs to the current identity. With no identity,
        // it emits an empty set.
        accountRepository.identity.transformLatest { identity ->
            val flow = when {
                identity == null -> flowOf(emptySet())
                else -> userProfileRepository.gamesLaunchedForAccountId(identity)
            }
            emitAll(flow)
        }
    }

    /**
     * Sharing with replay 1 lets the mapped flows given to the sections reuse one combine
     * upstream. WhileSubscribed stops that upstream when no one collects, and the replay hands the
     * latest split to each new subscriber.
     */
    private val searchGamesPartition: SharedFlow<SearchGamesPartition?> by lazy {
        combine(
            searchResponse,
            gamesLaunched,
        ) { response, launchedGames ->
            if (response == null) return@combine null

            val yourGames = mutableListOf<GameDetails>()
            val moreGames = mutableListOf<GameDetails>()

            // Example: for a response [A, B, C] where B's key is in the launched set and C's deep
            // link can be opened, yourGames is [B, C] and moreGames is [A].
            response.gameDetails.forEach { gameDetails ->
                val isGameLaunched = launchedGames
                    .map { it.gameKey }
                    .contains(gameDetails.gameKey)

                // A game with no deep link URL counts as not openable.
                val canOpen = gameDetails.deepLink?.url?.let {
                    osContext.canOpenUrl(it.path)
                } ?: false

                if (isGameLaunched || canOpen) {
                    yourGames.add(gameDetails)
                } else {
                    moreGames.add(gameDetails)
                }
            }

            // Only the first 3 of your games and the first 10 other games are kept, in response
            // order. For example, 5 matching launched games leave 3.
            SearchGamesPartition(
                yourGames.take(3),
                moreGames.take(10),
            )
        }.shareIn(
            scope = coroutineScope,
            replay = 1,
            started = SharingStarted.WhileSubscribed(),
        )
    }

    /**
     * A named executor for search requests, built with fallbackToDefaultErrorHandler as its error
     * handler.
     */
    private val searchExecutor =
        asyncExecutorProvider.newExecutor("SelectActivityViewModel.search", fallbackToDefaultErrorHandler())

    /**
     * The browse sections get focus and term to decide their own content, while the search
     * sections get views of the shared partition. NoResults receives both lists plus the term.
     */
    override val sections: Flow<List<SelectActivityViewModel.SectionViewModel>> by lazy {
        collapseSections(
            listOf(
                ExperiencesSectionViewModelImpl(scope, isSearchFocused, searchTerm),
                InstantGamesSectionViewModelImpl(scope, isSearchFocused, searchTerm),
                OtherActivitiesSectionViewModelImpl(scope, isSearchFocused, searchTerm),
                ContinuePlayingSectionViewModelImpl(scope, isSearchFocused, searchTerm, gamesLaunched),
                GamesToDiscoverSectionViewModelImpl(scope, isSearchFocused, searchTerm),
                TrendingGamesSectionViewModelImpl(scope, isSearchFocused, searchTerm),
                YourGamesSectionViewModelImpl(scope, searchGamesPartition.map { it?.yourGames ?: listOf() }),
                MoreGamesSectionViewModelImpl(scope, searchGamesPartition.map { it?.moreGames ?: listOf() }),
                NoResultsSectionViewModelImpl(
                    scope,
                    searchGamesPartition.map { it?.yourGames ?: listOf() },
                    searchGamesPartition.map { it?.moreGames ?: listOf() },
                    searchTerm,
                ),
            ),
        )
    }
    // endregion

    private suspend fun setupSearch() {
        searchTerm
            .debounce(SearchDebounceDelay)
            .collect { searchTerm ->
                when {
                    // A blank term clears the response, which empties both result lists, and no
                    // request is sent.
                    searchTerm.isBlank() -> searchResponse.emit(null)
                    else -> {
                        searchExecutor.executeAsync {
                            // Inside this lambda the parameter searchTerm shadows the property, so
                            // this.searchTerm is needed to read the live state flow.
                            val searchResponse = searchRepository.search(
                                query = searchTerm,
                                type = SearchRequestType.GAME,
                            ).requireSuccess()

                            // The term is recorded before the response so that both describe the
                            // same completed search. A response for a term that is no longer
                            // current is dropped.
                            if (searchTerm == this.searchTerm.value) {
                                lastSearchResultsSearchTerm.emit(searchTerm)
                                this.searchResponse.emit(searchResponse.result)
                            }
                        }
                    }
                }
            }
    }

    override fun onScreenViewed() {
        if (!hasViewedScreenOnce) {
            hasViewedScreenOnce = true
            // The collector runs on the injected scope for that scope's lifetime, because
            // collecting a StateFlow never completes on its own.
            coroutineScope.launch {
                setupSearch()
            }
        }
    }

    override fun onIsSearchFocusChanged(value: Boolean) {
        // tryEmit on a MutableStateFlow always succeeds, so its result can be ignored.
        isSearchFocused.tryEmit(value)
    }

    override fun onSearchTermChanged(searchTerm: String) {
        // The sections see the new term at once, but the search waits for the debounce.
        this.searchTerm.tryEmit(searchTerm)
    }

    // The shop is always offered; the rewards chest shows once there are rewards, open while one
    // of them can be claimed.
    override fun isShopButtonVisible(): Flow<Boolean> = flowOf(true)

    override fun onShopButtonTapped() = shopNavigator.navigateToShop()

    /**
     * A null or empty rewards list hides the button.
     */
    override fun isRewardsButtonVisible(): Flow<Boolean> = rewardsRepository.allRewards.map { !it.isNullOrEmpty() }

    /**
     * Null rewards are treated as empty, which yields false.
     */
    override fun isRewardClaimable(): Flow<Boolean> =
        rewardsRepository.allRewards.map { rewards -> rewards.orEmpty().any { it.status == RewardStatus.CLAIMABLE } }

    override fun onRewardsButtonTapped() = rewardsNavigator.navigateToRewards()
}
