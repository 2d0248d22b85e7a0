/*
 * Turns a flow of game lists into a collapsible list section: the section is visible only while
 * the latest list is non-empty, and each game becomes a GameItemViewModelImpl that shares this
 * section's Koin scope.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.model.GameDetails
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

public class MoreGamesSectionViewModelImpl(
    override val scope: Scope,
    private val games: Flow<List<GameDetails>>
) : SelectActivityViewModel.MoreGamesSectionViewModel,
    KoinScopeComponent,
    CollapsableListSectionViewModel<SelectActivityViewModel.ItemViewModel> {

    /**
     * The key is the class's qualified name, so every instance of this section has the same key.
     */
    override val diffableKey: DiffableKey = DiffableKey(MoreGamesSectionViewModelImpl::class.qualifiedName!!)

    override val isVisible: Flow<Boolean>
        get() = games.map { it.isNotEmpty() }
    /**
     * A getter, so each read builds a new mapped flow, and every emission creates fresh item view
     * models rather than reusing earlier ones.
     */
    override val items: Flow<List<SelectActivityViewModel.ItemViewModel>>
        get() = games.map { list ->
            list.map { GameItemViewModelImpl(scope, it) }
        }
}
