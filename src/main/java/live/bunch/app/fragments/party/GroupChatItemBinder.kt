/*
 * Fills in a group-chat row from its view model, as DirectChatItemBinder does for a direct chat:
 * the members' pictures and the group's name, the latest message with its author, the unread
 * badge, the time and delivery of the latest message, and taps on the row and on the pictures.
 */
package live.bunch.app.fragments.party

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindDrawableTint
import live.bunch.app.bindings.bindImageDrawable
import live.bunch.app.bindings.bindInvisible
import live.bunch.app.bindings.bindProfilePictures
import live.bunch.app.bindings.bindText
import live.bunch.app.format.ChatListTimestampDifferenceFormatter
import live.bunch.unicorn.databinding.AdapterItemGroupChatBinding
import live.bunch.unicorn.databinding.ViewFriendsAndChatListContentBinding
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel

class GroupChatItemBinder(private val contentBinding: ViewFriendsAndChatListContentBinding, private val timeFormatter: ChatListTimestampDifferenceFormatter) : (SectionedListItem.Item<*>, ViewBinding) -> Unit {
  override fun invoke(item: SectionedListItem.Item<*>, binding: ViewBinding) {
    val chatBinding = binding as AdapterItemGroupChatBinding
    val groupChatViewModel = item.itemViewModel as FriendsAndChatListViewModel.GroupChatItemViewModel
    chatBinding.root.clipToOutline = true
    chatBinding.profilePicturesContainer.bindProfilePictures(LayoutInflater.from(contentBinding.root.context), groupChatViewModel.profilePictures)
    chatBinding.titleTextView.bindText(groupChatViewModel.displayName)
    chatBinding.subtitleTextView.bindText(LastMessageTextFlow(groupChatViewModel.mostRecentMessage, contentBinding))
    chatBinding.unreadBadgeTextView.bindText(IntToStringFlow(groupChatViewModel.unreadMessageCount))
    chatBinding.unreadBadgeTextView.bindInvisible(IsZeroFlow(groupChatViewModel.unreadMessageCount))
    chatBinding.messageTimestampTextView.bindText(TimestampTextFlow(groupChatViewModel.mostRecentMessageTimestamp, timeFormatter))
    chatBinding.deliveryStatusImageView.bindImageDrawable(DeliveryStatusIconFlow(groupChatViewModel.deliveryStatus))
    chatBinding.deliveryStatusImageView.bindDrawableTint(DeliveryStatusColorFlow(groupChatViewModel.deliveryStatus, contentBinding))
    chatBinding.root.setOnClickListener(GroupChatItemTapClickListener(groupChatViewModel))
    chatBinding.profilePicturesContainer.setOnClickListener(GroupChatProfileClickListener(groupChatViewModel))
  }
}
