/*
 * Builds the "your games" section of the activity picker from a flow of game details. The
 * section's visibility and its item list both come from that one flow, and nothing is cached
 * between emissions.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.model.GameDetails
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

/**
 * Implementation of [SelectActivityViewModel.YourGamesSectionViewModel].
 *
 * @param scope the [Scope]
 * @param games the list of [GameDetails]
 */
internal class YourGamesSectionViewModelImpl(
    override val scope: Scope,
    private val games: Flow<List<GameDetails>>
) :
    SelectActivityViewModel.YourGamesSectionViewModel,
    KoinScopeComponent,
    CollapsableListSectionViewModel<SelectActivityViewModel.ItemViewModel> {

  override val diffableKey = DiffableKey(YourGamesSectionViewModelImpl::class.qualifiedName!!)

  /**
   * Each access builds a new mapped flow. An empty list hides the section, while any non-empty
   * list shows it.
   */
  override val isVisible: Flow<Boolean>
    get() = games.map { items -> items.isNotEmpty() }

  /**
   * Every emission creates fresh GameItemViewModelImpl objects sharing this scope, in the same
   * order, so three games yield three items.
   */
  override val items: Flow<List<SelectActivityViewModel.ItemViewModel>>
    get() =
        games.map { games -> games.map { gameDetails -> GameItemViewModelImpl(scope, gameDetails) } }
}
