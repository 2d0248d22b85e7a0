/*
 * Fills in a club-chat row from its view model, as GroupChatItemBinder does for a group, with the
 * club's icon and name in place of the members' pictures and the group's name.
 */
package live.bunch.app.fragments.party

import androidx.viewbinding.ViewBinding
import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindClubIcon
import live.bunch.app.bindings.bindDrawableTint
import live.bunch.app.bindings.bindImageDrawable
import live.bunch.app.bindings.bindInvisible
import live.bunch.app.bindings.bindText
import live.bunch.app.format.ChatListTimestampDifferenceFormatter
import live.bunch.unicorn.databinding.AdapterItemClubChatBinding
import live.bunch.unicorn.databinding.ViewFriendsAndChatListContentBinding
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel

/**
 * Invoked once per bound row, so every flow and click listener is rebuilt on each bind;
 * contentBinding supplies the context for text and colours, and timeFormatter renders the latest
 * message time.
 */
class ClubChatItemBinder(private val contentBinding: ViewFriendsAndChatListContentBinding, private val timeFormatter: ChatListTimestampDifferenceFormatter) : (SectionedListItem.Item<*>, ViewBinding) -> Unit {
  override fun invoke(item: SectionedListItem.Item<*>, binding: ViewBinding) {
    // Both casts throw ClassCastException unless the adapter pairs this binder with
    // ClubChatItemPredicate and ClubChatItemBindingFactory.
    val chatBinding = binding as AdapterItemClubChatBinding
    val clubChatViewModel = item.itemViewModel as FriendsAndChatListViewModel.ClubChatItemViewModel
    // Clips the row's children to the outline of its background.
    chatBinding.root.clipToOutline = true
    chatBinding.clubLogoEmojiView.bindClubIcon(clubChatViewModel.clubIcon)
    chatBinding.titleTextView.bindText(clubChatViewModel.clubName)
    chatBinding.subtitleTextView.bindText(RecentMessageTextFlow(clubChatViewModel.mostRecentMessage, contentBinding))
    // Badge text and badge visibility both read unreadMessageCount, so they change together.
    chatBinding.unreadBadgeTextView.bindText(IntToStringFlow(clubChatViewModel.unreadMessageCount))
    chatBinding.unreadBadgeTextView.bindInvisible(IsZeroFlow(clubChatViewModel.unreadMessageCount))
    chatBinding.messageTimestampTextView.bindText(TimestampTextFlow(clubChatViewModel.mostRecentMessageTimestamp, timeFormatter))
    // Icon and tint read the same deliveryStatus flow.
    chatBinding.deliveryStatusImageView.bindImageDrawable(DeliveryStatusIconFlow(clubChatViewModel.deliveryStatus))
    chatBinding.deliveryStatusImageView.bindDrawableTint(DeliveryStatusColorFlow(clubChatViewModel.deliveryStatus, contentBinding))
    chatBinding.root.setOnClickListener(ClubChatItemTapClickListener(clubChatViewModel))
    // A child with its own listener takes the tap, so touching the logo opens the club profile
    // instead of the chat.
    chatBinding.clubLogoEmojiView.setOnClickListener(ClubChatProfileClickListener(clubChatViewModel))
  }
}
