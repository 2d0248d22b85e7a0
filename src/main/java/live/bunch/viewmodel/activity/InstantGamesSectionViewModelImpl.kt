/*
 * Turns the repository's instant game keys into at most one carousel item whose children follow
 * each game's details. The item list is shared in the injected coroutine scope with a replay of
 * one, so late collectors get the latest list and upstream work stops once nothing collects.
 * Visibility combines search state with that list.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import live.bunch.repository.games.GamesRepository
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class InstantGamesSectionViewModelImpl(
    override val scope: Scope,
    private val isSearchFocused: Flow<Boolean>,
    private val searchTerm: Flow<String>
) : SelectActivityViewModel.InstantGamesSectionViewModel,
    KoinScopeComponent,
    CollapsableListSectionViewModel<SelectActivityViewModel.ItemViewModel> {

    private val gamesRepository: GamesRepository by inject()

    private val coroutineScope: CoroutineScope by inject()

    override val diffableKey = DiffableKey(InstantGamesSectionViewModelImpl::class.qualifiedName!!)

    /**
     * Shown only while search is unfocused, the term is blank (a term of "  " counts) and the list
     * is non-empty.
     */
    override val isVisible: Flow<Boolean>
        get() = combine(
            isSearchFocused,
            searchTerm,
            items
        ) { isFocused, term, instantGames ->
            !isFocused && term.isBlank() && instantGames.isNotEmpty()
        }

    @OptIn(ExperimentalCoroutinesApi::class)
    override val items: Flow<List<SelectActivityViewModel.ItemViewModel>> by lazy {
        // transformLatest cancels the previous key set's detail flows when new keys arrive.
        gamesRepository.instantGames.transformLatest { keys ->
            emitAll(
                if (keys.isEmpty()) {
                    // No keys gives an empty list, which hides the section through isVisible.
                    flowOf(emptyList())
                } else {
                    // A single carousel item that follows the combined details of all instant games
                    val carouselItems = combine(keys.map { gamesRepository.gameDetails(it) }) { games ->
                        games.filterNotNull().map {
                            InstantGameCarouselItemViewModelImpl(
                                scope,
                                it
                            )
                        }
                    }
                    // The outer list holds exactly one element here, and carousel changes arrive
                    // through carouselItems without a new outer emission.
                    flowOf(listOf(InstantGameCarouselViewModelImpl(carouselItems)))
                }
            )
        }.shareIn(
            scope = coroutineScope,
            started = SharingStarted.WhileSubscribed(),
            replay = 1
        )
    }
}
