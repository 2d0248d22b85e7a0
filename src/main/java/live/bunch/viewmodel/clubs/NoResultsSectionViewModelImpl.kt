/*
 * Builds the section holding the lone no-results row for inviting club members. Its visibility
 * comes from four search helper streams, so the row shows only after a non-blank search has
 * finished with no friend or non-friend matches.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.search.UserSearchViewModelHelper

internal class NoResultsSectionViewModelImpl(
    private val userSearchViewModelHelper: UserSearchViewModelHelper
) : InviteClubMembersViewModel.NoResultsSectionViewModel,
    CollapsableListSectionViewModel<InviteClubMembersViewModel.ItemViewModel> {
    override val diffableKey = DiffableKey("NoResultsSection")
    /**
     * Each read makes a fresh one-row flow with a new item, all sharing one diff key.
     */
    override val items: Flow<List<InviteClubMembersViewModel.NoResultsItemViewModel>> get() {
        return flowOf(
            listOf(
                NoResultsItemViewModelImpl(userSearchViewModelHelper)
            )
        )
    }
    override val isVisible: Flow<Boolean> get() {
        return combine(
            userSearchViewModelHelper.friendResults,
            userSearchViewModelHelper.isPendingSearchResults,
            userSearchViewModelHelper.searchTerm,
            userSearchViewModelHelper.nonFriendResults
        ) { friendResults, isPendingSearchResults, searchTerm, nonFriendResults ->
            searchTerm.isNotBlank()
                    && !isPendingSearchResults
                    && friendResults.isEmpty()
                    && nonFriendResults.isEmpty()
        }
    }
}
