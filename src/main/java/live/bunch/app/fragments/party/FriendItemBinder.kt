/*
 * Binds a friend row by handing the item's view model, the binding and the timestamp formatter to
 * bindFriendItem, which does all the view setup.
 */
package live.bunch.app.fragments.party

import androidx.viewbinding.ViewBinding
import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.format.ShortTimestampDifferenceFormatter
import live.bunch.unicorn.databinding.AdapterItemFriendBinding
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel

class FriendItemBinder(private val shortTimeDiffFormatter: ShortTimestampDifferenceFormatter) : (SectionedListItem.Item<*>, ViewBinding) -> Unit {
  override fun invoke(item: SectionedListItem.Item<*>, binding: ViewBinding) {
    val itemViewModel = item.itemViewModel
    val friendBinding = binding as AdapterItemFriendBinding
    // The cast to FriendItemViewModel, like the binding cast above, throws ClassCastException if a
    // different row type reaches this binder.
    bindFriendItem(itemViewModel as FriendsAndChatListViewModel.FriendItemViewModel, friendBinding, shortTimeDiffFormatter)
  }
}
