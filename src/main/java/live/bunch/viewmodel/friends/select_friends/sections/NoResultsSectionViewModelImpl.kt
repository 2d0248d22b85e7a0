/*
 * Shows a single no-results row in the friend picker only while a non-blank search term has zero
 * matches. Visibility is recomputed whenever the result count or the term emits, and the row's
 * item gets the same term flow.
 */
package live.bunch.viewmodel.friends.select_friends.sections

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import live.bunch.viewmodel.friends.select_friends.SelectFriendsModalViewModel
import live.bunch.viewmodel.friends.select_friends.items.NoResultsItemViewModelImpl
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey

class NoResultsSectionViewModelImpl(
    searchResultsCount: Flow<Int>,
    searchTerm: Flow<String>,
) : SelectFriendsModalViewModel.NoResultsSectionViewModel,
    CollapsableListSectionViewModel<SelectFriendsModalViewModel.UserItemViewModel> {

    override val diffableKey = DiffableKey("noresults")

    private val item = NoResultsItemViewModelImpl(searchTerm)
    override val items = flowOf(listOf(item))

    /**
     * combine emits nothing until both flows have emitted once. For example, term "bo" with count
     * 0 gives true, and a blank term with count 0 gives false, which leaves that case to the
     * zero-items section.
     */
    private val visible: Flow<Boolean> =
        combine(searchResultsCount, searchTerm) { count: Int, term: String ->
            (term.isNotBlank() && count == 0)
        }

    override val isVisible: Flow<Boolean> get() = visible
}
