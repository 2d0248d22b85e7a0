/*
 * Builds the games-to-discover section by turning the repository's list of games into one item per
 * game that has details, and shares that list so all collectors reuse one upstream. The section is
 * visible only while search is unfocused and blank and the list is non-empty. The repository and
 * coroutine scope are resolved from the Koin scope on first use.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.shareIn
import live.bunch.repository.games.GamesRepository
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class GamesToDiscoverSectionViewModelImpl(
    override val scope: Scope,
    private val isSearchFocused: Flow<Boolean>,
    private val searchTerm: Flow<String>,
) :
    SelectActivityViewModel.GamesToDiscoverSectionViewModel,
    KoinScopeComponent,
    CollapsableListSectionViewModel<SelectActivityViewModel.ItemViewModel> {

    private val coroutineScope: CoroutineScope by inject()

    /**
     * The key comes from the class name, so every instance of this section gets the same key.
     */
    override val diffableKey: DiffableKey =
        DiffableKey(GamesToDiscoverSectionViewModelImpl::class.qualifiedName!!)

    // A single shared flow of the games to discover, built on first access, skipping games without details.
    override val items: Flow<List<SelectActivityViewModel.ItemViewModel>> by lazy {
            // flatMapLatest drops the combine for an older list as soon as a newer list arrives.
            gamesRepository.gamesToDiscover
                .flatMapLatest { gamesToDiscover ->
                    if (gamesToDiscover.isNotEmpty())
                        // combine keeps the input order and emits only after every details flow
                        // has emitted once. An empty list goes to flowOf instead, because combine
                        // over no flows emits nothing.
                        combine(
                            gamesToDiscover.map(gamesRepository::gameDetails)
                        ) { gameDetails ->
                            gameDetails.mapNotNull {
                                it?.let { details ->
                                    GameItemViewModelImpl(
                                        scope = scope,
                                        gameDetails = details
                                    )
                                }
                            }
                        }
                    else
                        flowOf(listOf())
                }
                .shareIn(
                    coroutineScope,
                    SharingStarted.WhileSubscribed(),
                    1
                )
        }

    /**
     * Each call builds a new visibility flow, and every one subscribes to the same shared items
     * flow.
     */
    override val isVisible: Flow<Boolean> get() =
        combine(
            isSearchFocused,
            searchTerm,
            items,
        ) { isSearchFocused, searchTerm, items ->
            !isSearchFocused && searchTerm.isBlank() && items.isNotEmpty()
        }

    private val gamesRepository: GamesRepository by inject()
}
