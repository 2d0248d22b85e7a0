/*
 * Builds the list section that offers to add a friend by the typed username. It derives the
 * section's visibility from the focus, search-term and no-results flows, and it exposes a single
 * item that is bound to the search term. The visibility flow recomputes whenever any of its three
 * inputs emits, while the items flow emits one fixed list.
 */
package live.bunch.viewmodel.friends.add_friends.sections

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.friends.add_friends.items.AddFriendByUsernameItemViewModelImpl
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

class AddFriendByUsernameSectionViewModelImpl(
    private val isSearchFocused: Flow<Boolean>,
    private val searchTerm: Flow<String>,
    private val isNoResultsVisible: Flow<Boolean>,
    override val scope: Scope,
): AddFriendsModalViewModel.AddFriendByUsernameSectionViewModel,
    CollapsableListSectionViewModel<AddFriendsModalViewModel.AddFriendItemViewModel>,
    KoinScopeComponent {
    override val diffableKey = DiffableKey("AddFriendByUsernameSection")

    // Hidden while the no-results state is shown; otherwise shown when focused or a term is entered.
    override val isVisible: Flow<Boolean>
        get() = combine(isSearchFocused, searchTerm, isNoResultsVisible) { isSearchFocused, searchTerm, isNoResultsVisible ->
            when {
                // The no-results state always wins: focused true, term "ab" and no-results true
                // still give false. Because this is a getter, each read builds a new combined
                // flow.
                isNoResultsVisible -> false
                else -> isSearchFocused || searchTerm.isNotBlank()
            }
        }
    /**
     * The one item is created at construction and is handed the term flow itself, so it follows
     * later edits without the list being rebuilt.
     */
    override val items: Flow<List<AddFriendByUsernameItemViewModelImpl>> = flowOf(
        listOf(
            AddFriendByUsernameItemViewModelImpl(searchTerm, scope)
        )
    )
}
