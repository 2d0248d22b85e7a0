/*
 * Shows a single no-results item when a friend search has finished with nothing found, drawing its
 * results, term and pending state from the injected search helper.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.search.UserSearchViewModelHelper

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class NoResultsSectionViewModelImpl(
    override val scope: Scope
) : FriendsAndChatListViewModel.NoResultsSectionViewModel,
    CollapsableListSectionViewModel<FriendsAndChatListViewModel.ItemViewModel>,
    KoinScopeComponent {

    private val userSearchViewModelHelper: UserSearchViewModelHelper by inject()

    override val diffableKey: DiffableKey = DiffableKey("noResultsSection")

    /**
     * Builds a new instance per call, and the items getter calls it on every read, so each
     * collection gets a fresh item.
     */
    private fun createNoResultsItemViewModel() : FriendsAndChatListViewModel.NoResultsItemViewModel =
        NoResultsItemViewModelImpl(userSearchViewModelHelper.searchTerm, scope)

    override val items: Flow<List<FriendsAndChatListViewModel.NoResultsItemViewModel>>
        get() = flowOf(listOf(createNoResultsItemViewModel()))

    /**
     * combine first emits once all three flows have emitted, then recomputes on any change. With
     * the term "bob", an empty list and pending false, this is true. While pending is true or the
     * term is blank, it is false.
     */
    override val isVisible get() = combine(
        userSearchViewModelHelper.friendResults,
        userSearchViewModelHelper.searchTerm,
        userSearchViewModelHelper.isPendingSearchResults
    ) { list, term, pending ->
        list.isEmpty() && !(term.isBlank() || pending)
    }
}
