/*
 * Exposes the common see-more paging row in the add-friends modal, passing on the item flow, page
 * size and shared visible-count state unchanged.
 */
package live.bunch.viewmodel.friends.add_friends.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.lists.common.CommonSeeMoreViewModelImpl

class SeeMoreItemViewModelImpl(
	items: Flow<List<Any>>,
	pageSize: Int,
	visibleItemCount: MutableStateFlow<Int>,
) : CommonSeeMoreViewModelImpl(
	items,
	pageSize,
	visibleItemCount,
), AddFriendsModalViewModel.SeeMoreItemViewModel {

	/**
	 * Fixed key that every instance shares.
	 */
	override val diffableKey = DiffableKey("see_more")
}
