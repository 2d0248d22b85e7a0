/*
 * Placeholder list row that carries a search-term flow; its key is a fixed constant, so the list
 * treats it as one stable item.
 */
package live.bunch.viewmodel.friends.select_friends.items

import kotlinx.coroutines.flow.Flow
import live.bunch.viewmodel.friends.select_friends.SelectFriendsModalViewModel
import live.bunch.viewmodel.lists.DiffableKey

class NoResultsItemViewModelImpl(
    override val searchTerm: Flow<String>,
) : SelectFriendsModalViewModel.NoResultsSectionViewModel.NoResultsItemViewModel {
    override val diffableKey: DiffableKey = DiffableKey("noresults")
}
