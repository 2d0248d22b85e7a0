/*
 * Decides when the no-results section appears and supplies its one item, which receives the same
 * search term flow used for visibility.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import live.bunch.model.GameDetails
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

public class NoResultsSectionViewModelImpl(
    override val scope: Scope,
    private val yourGames: Flow<List<GameDetails>>,
    private val moreGames: Flow<List<GameDetails>>,
    private val searchTerm: Flow<String>
) : SelectActivityViewModel.NoResultsSectionViewModel,
    KoinScopeComponent,
    CollapsableListSectionViewModel<SelectActivityViewModel.ItemViewModel> {

    override val diffableKey: DiffableKey = DiffableKey(NoResultsSectionViewModelImpl::class.qualifiedName!!)

    /**
     * combine emits only after all three flows have emitted once, then on each change. For
     * example, term "chess" with two empty lists gives true, while a blank term like "  " gives
     * false even with no games.
     */
    override val isVisible: Flow<Boolean>
        get() = combine(yourGames, moreGames, searchTerm) { your, more, term ->
            term.isNotBlank() && your.isEmpty() && more.isEmpty()
        }
    /**
     * Always a one-element list; whether it is shown depends only on isVisible.
     */
    override val items: Flow<List<SelectActivityViewModel.ItemViewModel>>
        get() = flowOf(
            listOf(
                NoResultsItemViewModelImpl(scope, searchTerm)
            )
        )
}
