/*
 * Builds the suggested-friends section of the friends-and-chat list from a search-term flow. The
 * term picks either the full suggestion list or a search result from the repository, each account
 * id becomes an item view model, and a shared mutable count caps how many are shown. That count
 * flow is also handed to the see-more item.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

import live.bunch.model.AccountId
import live.bunch.repository.friend.FriendsRepository
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel.ItemViewModel
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel.SeeMoreItemViewModel
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel.SuggestedFriendItemViewModel

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class SuggestedFriendsSectionViewModelImpl(
    override val scope: Scope,
    private val searchTerm: Flow<String>
) : FriendsAndChatListViewModel.SuggestedFriendsSectionViewModel,
    CollapsableListSectionViewModel<ItemViewModel>, KoinScopeComponent {

    override val diffableKey = DiffableKey("suggested_friends")

    private val friendsRepository by inject<FriendsRepository>()

    /**
     * Starts at 3, the same value passed to the see-more item at creation.
     */
    private val visibleItemCount = MutableStateFlow(3)

    /**
     * Lazy, so every emission of items reuses one see-more instance.
     */
    private val seeMoreItem by lazy { createSeeMoreItem() }

    /**
     * A getter, so each access builds a new flow chain and a new repository subscription.
     */
    private val filteredItems
        get() = searchTerm.flatMapLatest {
            // A blank term, such as empty or only spaces, falls back to all suggestions;
            // flatMapLatest drops the previous query's flow when the term changes.
            if (it.isBlank())
                friendsRepository.suggestedFriends
            else
                friendsRepository.searchSuggestedFriends(it)
        }

    // Shows at most visibleItemCount items, followed by a see-more item when the list is cut short.
    override val items
        get() = filteredItems.map { it.map { createSuggestedFriendItem(it) } }
            .flatMapLatest { items ->
                visibleItemCount.map { visibleItemCount ->
                    items.take(visibleItemCount).let {
                        // Example: 5 suggestions with a count of 3 give 3 items plus see-more,
                        // while exactly 3 suggestions give those 3 alone.
                        if (items.size > it.size) {
                            it + seeMoreItem
                        } else {
                            it
                        }
                    }
                }
            }

    /**
     * Hidden when the filtered list is empty, even though items would then emit an empty list.
     */
    override val isVisible
        get() = filteredItems.map { it.isNotEmpty() }

    private fun createSuggestedFriendItem(accountId: AccountId): SuggestedFriendItemViewModel {
        return SuggestedFriendItemViewModelImpl(scope, accountId)
    }

    private fun createSeeMoreItem(): SeeMoreItemViewModel {
        return SeeMoreItemViewModelImpl(filteredItems, 3, visibleItemCount)
    }

    companion object
}
