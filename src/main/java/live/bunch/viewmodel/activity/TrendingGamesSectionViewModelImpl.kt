/*
 * Builds the trending-games section of an activity picker by turning the repository's trending
 * keys into game details, then into at most three item view models, shared as one replaying flow.
 * The section shows only while search is focused, the term is blank and that list has entries.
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

/**
 * The Koin scope serves injection and is passed to each GameItemViewModelImpl.
 */
internal class TrendingGamesSectionViewModelImpl(
    override val scope: Scope,
    private val isSearchFocused: Flow<Boolean>,
    private val searchTerm: Flow<String>,
) : SelectActivityViewModel.TrendingGamesSectionViewModel,
    KoinScopeComponent,
    CollapsableListSectionViewModel<SelectActivityViewModel.ItemViewModel> {

    /**
     * Must stay above items, whose initializer reads this delegate during construction.
     */
    private val gamesRepository: GamesRepository by inject()
    private val coroutineScope: CoroutineScope by inject()

    /**
     * Built from the class's qualified name, so every instance has the same key.
     */
    override val diffableKey: DiffableKey = DiffableKey(rawValue = TrendingGamesSectionViewModelImpl::class.qualifiedName!!)

    /**
     * Each read builds a new combine, which waits for all three sources; for example, focused
     * true, term "" and one game give true.
     */
    override val isVisible: Flow<Boolean> get() = combine(
        isSearchFocused,
        searchTerm,
        items,
    ) { focused, term, items ->
        focused && term.isBlank() && items.isNotEmpty()
    }

    /**
     * The shared flow is built once, so isVisible and a direct caller of getItems share one
     * upstream; replay = 1 gives a late subscriber the last list.
     */
    override val items: Flow<List<SelectActivityViewModel.ItemViewModel>> =
        gamesRepository.trendingGames.flatMapLatest { keys ->
            if (keys.isEmpty()) {
                // Empty keys map straight to an empty list rather than combining zero flows.
                flowOf(emptyList())
            } else {
                // Resolve each trending key to its details and keep at most three games
                combine(keys.map { gamesRepository.gameDetails(it) }) { arr ->
                    arr.filterNotNull().map { GameItemViewModelImpl(scope, it) }.take(3)
                }
            }
        }.shareIn(coroutineScope, SharingStarted.WhileSubscribed(), replay = 1)
}
