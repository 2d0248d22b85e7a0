/*
 * Supplies a collapsible party-list section holding a single "no friend results" item, with its
 * dependencies resolved from the given Koin scope. Visibility and the item's text both derive from
 * the shared user-search helper's flows, while its navigator handles the add-friends action.
 */
package live.bunch.viewmodel.party.modules.my_party.sections

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.party.MyPartyModuleViewModel
import live.bunch.viewmodel.party.modules.my_party.items.NoFriendResultsPartyItemViewModelImpl
import live.bunch.viewmodel.search.UserSearchViewModelHelper

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class NoFriendResultsSectionViewModelImpl(
    override val scope: Scope,
) : MyPartyModuleViewModel.NoFriendResultsSectionViewModel,
    CollapsableListSectionViewModel<MyPartyModuleViewModel.MyPartyItemViewModel>, KoinScopeComponent {

    /**
     * Resolved lazily from the scope on first use, and shared with the rest of the search UI.
     */
    private val userSearchViewModelHelper: UserSearchViewModelHelper by inject()
    private val addFriendsModalNavigator: AddFriendsModalViewModel.Navigator by inject()


    /**
     * Constant key, so list diffing treats this section as one stable entry.
     */
    override val diffableKey = DiffableKey("noFriendResultsSection")
    /**
     * Each read builds a new one-item flow and a new item view model; whether the section shows is
     * decided by isVisible, not by this list.
     */
    override val items: Flow<List<MyPartyModuleViewModel.MyPartyItemViewModel>>
        get() = flowOf(listOf(createNoFriendResultsPartyItemViewModel()))

    // Shown only when a finished, non-blank search found no non-friend results
    override val isVisible: Flow<Boolean>
        get() = combine(
            userSearchViewModelHelper.nonFriendResults,
            userSearchViewModelHelper.searchTerm,
            userSearchViewModelHelper.isPendingSearchResults
        ) { searchResults, searchTerm, isPendingSearchResults ->
            searchResults.isEmpty() && !searchTerm.isBlank() && !isPendingSearchResults
        }

    private fun createNoFriendResultsPartyItemViewModel(): MyPartyModuleViewModel.NoFriendResultsPartyItemViewModel {
        // Passes the search-term flow itself rather than its current value, so the item can track
        // later edits.
        return NoFriendResultsPartyItemViewModelImpl(
            userSearchViewModelHelper.searchTerm,
            addFriendsModalNavigator
        )
    }
}
