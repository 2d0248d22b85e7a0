/*
 * Shows a single zero-state row, wired to the add-friends navigator, only when the search term is
 * blank and there are no results. It uses the no-results section's rule with the blank check
 * inverted, so for any count and term at most one of the two sections is visible.
 */
package live.bunch.viewmodel.friends.select_friends.sections

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.friends.select_friends.SelectFriendsModalViewModel
import live.bunch.viewmodel.friends.select_friends.items.ZeroStateItemViewModelImpl
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey

class ZeroItemsSectionViewModelImpl(
    searchResultsCount: Flow<Int>,
    searchTerm: Flow<String>,
    addFriendsModalNavigator: AddFriendsModalViewModel.Navigator
) : SelectFriendsModalViewModel.ZeroItemsSectionViewModel,
    CollapsableListSectionViewModel<SelectFriendsModalViewModel.UserItemViewModel> {

    override val diffableKey = DiffableKey("noresults")

    private val item = ZeroStateItemViewModelImpl(addFriendsModalNavigator)
    override val items = flowOf(listOf(item))

    /**
     * Whitespace-only terms such as "  " count as blank here. Nothing is emitted until both the
     * count and the term have produced a value.
     */
    private val visible: Flow<Boolean> =
        combine(searchResultsCount, searchTerm) { count: Int, term: String ->
            (term.isBlank() && count == 0)
        }

    override val isVisible: Flow<Boolean> get() = visible
}
