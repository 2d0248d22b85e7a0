/*
 * The row types of the friends and chat list that had no predicate or inflater of their own: the
 * group and club chat rows (matched as DirectChatItemPredicate matches the direct ones), the
 * add-more-friends row and the friend requests banner.
 */
package live.bunch.app.fragments.party

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import live.bunch.app.bindings.SectionedListItem
import live.bunch.unicorn.databinding.AdapterItemAddMoreFriendsBinding
import live.bunch.unicorn.databinding.AdapterItemClubChatBinding
import live.bunch.unicorn.databinding.AdapterItemFriendRequestsBannerBinding
import live.bunch.unicorn.databinding.AdapterItemGroupChatBinding
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel

/**
 * True only for a SectionedListItem.Item holding an AddMoreFriendsItemViewModel; any other object,
 * including other list entries, gives false.
 */
object AddMoreFriendsItemPredicate : (Any) -> Boolean {
  override fun invoke(item: Any) = item is SectionedListItem.Item<*> && item.itemViewModel is FriendsAndChatListViewModel.AddMoreFriendsItemViewModel
}

/**
 * Passing false leaves attaching the row to the list, while the parent still supplies layout
 * params.
 */
class AddMoreFriendsItemBindingFactory : (ViewGroup, LayoutInflater) -> ViewBinding {
  override fun invoke(parent: ViewGroup, inflater: LayoutInflater) = AdapterItemAddMoreFriendsBinding.inflate(inflater, parent, false)
}

class FriendRequestsItemBindingFactory : (ViewGroup, LayoutInflater) -> ViewBinding {
  override fun invoke(parent: ViewGroup, inflater: LayoutInflater) = AdapterItemFriendRequestsBannerBinding.inflate(inflater, parent, false)
}

/**
 * Must agree with GroupChatItemBinder, which casts the item's view model to GroupChatItemViewModel
 * and throws on any other type.
 */
object GroupChatItemPredicate : (Any) -> Boolean {
  override fun invoke(item: Any) = item is SectionedListItem.Item<*> && item.itemViewModel is FriendsAndChatListViewModel.GroupChatItemViewModel
}

/**
 * Must agree with ClubChatItemBinder, which casts the item's view model to ClubChatItemViewModel.
 */
object ClubChatItemPredicate : (Any) -> Boolean {
  override fun invoke(item: Any) = item is SectionedListItem.Item<*> && item.itemViewModel is FriendsAndChatListViewModel.ClubChatItemViewModel
}

/**
 * GroupChatItemBinder casts its binding to AdapterItemGroupChatBinding, so this factory must be
 * paired with that binder.
 */
class GroupChatItemBindingFactory : (ViewGroup, LayoutInflater) -> ViewBinding {
  override fun invoke(parent: ViewGroup, inflater: LayoutInflater) = AdapterItemGroupChatBinding.inflate(inflater, parent, false)
}

/**
 * ClubChatItemBinder casts its binding to AdapterItemClubChatBinding, so this factory must be
 * paired with it.
 */
class ClubChatItemBindingFactory : (ViewGroup, LayoutInflater) -> ViewBinding {
  override fun invoke(parent: ViewGroup, inflater: LayoutInflater) = AdapterItemClubChatBinding.inflate(inflater, parent, false)
}
