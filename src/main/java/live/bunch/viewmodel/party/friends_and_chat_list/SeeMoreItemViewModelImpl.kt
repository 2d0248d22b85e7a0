/*
 * Provides the "see more" row for the friends-and-chat list. Its paging comes from the common
 * see-more implementation, which uses the given items, page size and shared visible-count state.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.lists.common.CommonSeeMoreViewModelImpl

class SeeMoreItemViewModelImpl(
    items: Flow<List<Any>>,
    pageSize: Int,
    visibleItemCount: MutableStateFlow<Int>
) : CommonSeeMoreViewModelImpl(
    items,
    pageSize,
    visibleItemCount
),
    FriendsAndChatListViewModel.SeeMoreItemViewModel {

    /**
     * The key is constant, so every instance is diffed as the same row.
     */
    override val diffableKey: DiffableKey = DiffableKey("see_more")
}
