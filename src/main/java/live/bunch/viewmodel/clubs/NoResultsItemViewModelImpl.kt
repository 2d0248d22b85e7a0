/*
 * Builds the single no-results row for member search, with a fixed diff key and a search term read
 * straight from the shared search helper.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.search.UserSearchViewModelHelper

internal class NoResultsItemViewModelImpl(
    private val userSearchViewModelHelper: UserSearchViewModelHelper
) : InviteClubMembersViewModel.NoResultsItemViewModel {
    override val diffableKey = DiffableKey("noResultsItem")
    override val searchTerm: Flow<String> get() {
        return userSearchViewModelHelper.searchTerm
    }
}
