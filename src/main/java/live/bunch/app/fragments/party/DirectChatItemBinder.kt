/*
 * Fills in a direct-chat row from its view model. It casts the generic item and binding, binds the
 * picture and name directly, and routes the flow-based fields through small mapper wrappers. It
 * also installs click listeners for the row and the avatar. The content binding supplies resources
 * for message text and tint, and the formatter turns timestamps into display strings.
 */
package live.bunch.app.fragments.party

import androidx.viewbinding.ViewBinding
import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindDrawableTint
import live.bunch.app.bindings.bindImageDrawable
import live.bunch.app.bindings.bindInvisible
import live.bunch.app.bindings.bindProfilePicture
import live.bunch.app.bindings.bindText
import live.bunch.app.format.ChatListTimestampDifferenceFormatter
import live.bunch.unicorn.databinding.AdapterItemDirectChatBinding
import live.bunch.unicorn.databinding.ViewFriendsAndChatListContentBinding
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel

class DirectChatItemBinder(private val contentBinding: ViewFriendsAndChatListContentBinding, private val timeFormatter: ChatListTimestampDifferenceFormatter) : (SectionedListItem.Item<*>, ViewBinding) -> Unit {
  override fun invoke(item: SectionedListItem.Item<*>, binding: ViewBinding) {
    val itemViewModel = item.itemViewModel
    val chatBinding = binding as AdapterItemDirectChatBinding
    val directChatViewModel = itemViewModel as FriendsAndChatListViewModel.DirectChatItemViewModel
    // Clips drawing to the root's outline, so children stay inside its shape, for example a
    // rounded background.
    chatBinding.root.clipToOutline = true
    chatBinding.profilePictureImageView.bindProfilePicture(directChatViewModel.profilePicture)
    chatBinding.titleTextView.bindText(directChatViewModel.displayName)
    // Each of these wraps a view model flow, mapping its values for display.
    chatBinding.subtitleTextView.bindText(ChatPlaceholderFlow(directChatViewModel.mostRecentMessage, contentBinding))
    chatBinding.unreadBadgeTextView.bindText(IntToStringFlow(directChatViewModel.unreadMessageCount))
    // One unread-count value feeds both the badge text and the badge's invisibility, so the two
    // stay in step.
    chatBinding.unreadBadgeTextView.bindInvisible(IsZeroFlow(directChatViewModel.unreadMessageCount))
    chatBinding.messageTimestampTextView.bindText(TimestampTextFlow(directChatViewModel.mostRecentMessageTimestamp, timeFormatter))
    chatBinding.deliveryStatusImageView.bindImageDrawable(DeliveryStatusIconFlow(directChatViewModel.deliveryStatus))
    chatBinding.deliveryStatusImageView.bindDrawableTint(DeliveryStatusColorFlow(directChatViewModel.deliveryStatus, contentBinding))
    // The row and the avatar get separate listeners; a tap on the avatar goes to its own listener
    // rather than the row's.
    chatBinding.root.setOnClickListener(DirectChatItemTapClickListener(directChatViewModel))
    chatBinding.profilePictureImageView.setOnClickListener(DirectChatProfileClickListener(directChatViewModel))
  }
}
