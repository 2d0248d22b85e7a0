/*
 * Supplies the invite-friends modal's section for a search with no matches. It holds one item
 * built from the search term and navigator, and derives visibility by combining the result-count
 * and search-term flows.
 */
package live.bunch.viewmodel.friends.invite_friends.sections

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.friends.invite_friends.InviteFriendsModalViewModel
import live.bunch.viewmodel.friends.invite_friends.items.NoResultsItemViewModelImpl
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey

class NoResultsSectionViewModelImpl(
    searchResultsCount: Flow<Int>,
    searchTerm: Flow<String>,
    addFriendsNavigator: AddFriendsModalViewModel.Navigator
) : InviteFriendsModalViewModel.NoResultsSectionViewModel,
    CollapsableListSectionViewModel<Any> {
    override val diffableKey: DiffableKey = DiffableKey("noresults")
    /**
     * Built once per section and reused. It reads the same searchTerm flow that isVisible
     * combines.
     */
    private val item = NoResultsItemViewModelImpl(searchTerm, addFriendsNavigator)

    /**
     * flowOf emits this one-item list once and completes, so the content never changes. Only
     * isVisible decides whether it shows.
     */
    override val items: Flow<List<InviteFriendsModalViewModel.NoResultsSectionViewModel.NoResultsItemViewModel>> =
        flowOf(listOf(item))

    // Shown only when a non-blank search term produced no results.
    override val isVisible: Flow<Boolean> =
        combine(searchResultsCount, searchTerm) { count, term ->
            term.isNotBlank() && count == 0
        }
}
