/*
 * Builds the explore section holding one join-by-code item, which takes the search term itself.
 * The section shows only while that term has non-whitespace text.
 */
package live.bunch.viewmodel.space.sections

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.space.ExploreModuleViewModel
import live.bunch.viewmodel.space.items.JoinByCodeViewModelImpl
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

class JoinByCodeSectionViewModelImpl(
    override val scope: Scope,
    private val searchTerm: Flow<String>
): ExploreModuleViewModel.JoinByCodeSectionViewModel, CollapsableListSectionViewModel<ExploreModuleViewModel.ExploreItemViewModel>, KoinScopeComponent {

    override val diffableKey: DiffableKey = DiffableKey("joinByCode")

    override val items: Flow<List<ExploreModuleViewModel.ExploreItemViewModel>> get() {
        // One item per read of items; it receives searchTerm itself, so the list never re-emits as
        // the term changes.
        val item = JoinByCodeViewModelImpl(scope, searchTerm)
        return flowOf(listOf(item))
    }

    override val isVisible: Flow<Boolean> get() {
        // Re-evaluated on every searchTerm emission: "" or "   " give false, "abc" gives true, so
        // this is the inverse of the home section's blank-term check.
        return searchTerm.map { !it.isBlank() }
    }
}
