/*
 * Controls a one-item "no results" section for the add-friends search. It is shown only when the
 * search term is non-blank, the search response holds an empty profile list, and the
 * invite-contacts section is hidden.
 */
package live.bunch.viewmodel.friends.add_friends.sections

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

import live.bunch.model.SearchResponse
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.friends.add_friends.items.NoResultsItemViewModelImpl
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey

class NoResultsSectionViewModelImpl(
    private val isInviteContactsSectionVisible: Flow<Boolean>,
    private val searchResponse: Flow<SearchResponse?>,
    private val searchTerm: Flow<String>,
    private val addFriendsModalNavigator: AddFriendsModalViewModel.Navigator,
) : AddFriendsModalViewModel.NoResultsSectionViewModel, CollapsableListSectionViewModel<AddFriendsModalViewModel.AddFriendItemViewModel> {

    override val diffableKey = DiffableKey("NoResults")

    /**
     * A null response or null `userProfiles` makes the comparison false. So the section stays
     * hidden while a search is pending or absent, and appears only on a confirmed empty result.
     */
    override val isVisible: Flow<Boolean>
        get() = combine(
            isInviteContactsSectionVisible,
            searchResponse,
            searchTerm,
        ) { isInviteContactsSectionVisible, searchResponse, searchTerm ->
            !isInviteContactsSectionVisible && searchResponse?.userProfiles?.isEmpty() == true && searchTerm.isNotBlank()
        }

    /**
     * The list always holds exactly one item, whatever the visibility. Each access creates a new
     * item.
     */
    override val items: Flow<List<AddFriendsModalViewModel.NoResultsSectionViewModel.NoResultsItemViewModel>>
        get() = flowOf(listOf(createNoResultsItemViewModel()))

    /**
     * The item gets the search-term flow itself rather than a current value, so it can follow
     * later changes.
     */
    private fun createNoResultsItemViewModel() = NoResultsItemViewModelImpl(
        searchTerm = searchTerm,
        addFriendsModalNavigator = addFriendsModalNavigator,
    )
}
