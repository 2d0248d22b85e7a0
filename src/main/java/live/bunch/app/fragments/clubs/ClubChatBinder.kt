/*
 * Binds a club chat row to its item view model by casting the generic item and binding to the
 * club-chat types. Each view then subscribes through bind* helpers to a mapped view model flow
 * that turns messages, counts, timestamps and delivery status into strings, drawables and tint
 * colors. Row and logo taps go back to the view model. The fragment supplies string resources,
 * timestamp formatting and the context used for the tint color.
 */
package live.bunch.app.fragments.clubs

import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindClubIcon
import live.bunch.app.bindings.bindDrawableTint
import live.bunch.app.bindings.bindImageDrawable
import live.bunch.app.bindings.bindInvisible
import live.bunch.app.bindings.bindText
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.chat.ChatMessageDeliveryStatus
import live.bunch.unicorn.databinding.AdapterItemClubChatBinding
import live.bunch.viewmodel.chat.chat_list.ChatListViewModel
import live.bunch.viewmodel.clubs.ClubDetailsViewModel

@Suppress("FunctionName")
internal class ClubChatBinder(
    private val fragment: ClubDetailsFragment,
) : Function2<SectionedListItem.Item<*>, ViewBinding, Unit> {

    override fun invoke(item: SectionedListItem.Item<*>, binding: ViewBinding) {
        // Throws ClassCastException for any other view model type; ClubChatItemFilter accepts only
        // items whose view model is ClubChatItemViewModel.
        val vm = item.itemViewModel as ClubDetailsViewModel.ClubChatItemViewModel
        val b = binding as AdapterItemClubChatBinding

        b.root.clipToOutline = true
        b.clubLogoEmojiView.bindClubIcon(vm.clubIcon)
        b.titleTextView.text = fragment.getString(R.string.title_club_chat)

        b.subtitleTextView.bindText(
            vm.mostRecentMessage.map { msg ->
                when (msg) {
                    // A null recent message means the chat has no messages, so the placeholder
                    // text is shown instead of a preview.
                    null -> fragment.getString(R.string.subtitle_club_chat_empty_text)
                    is ChatListViewModel.ClubChatItemViewModel.RecentMessage.Text -> msg.preview
                    is ChatListViewModel.ClubChatItemViewModel.RecentMessage.Image -> {
                        fragment.getString(R.string.msg_preview_photo)
                    }
                    is ChatListViewModel.ClubChatItemViewModel.RecentMessage.Venue -> {
                        "${fragment.getString(R.string.msg_preview_venue_prefix)}${msg.name}"
                    }
                }
            },
        )
        // The count is shown as plain digits, for example 3 becomes "3".
        b.unreadBadgeTextView.bindText(
            vm.unreadMessageCount.map { it.toString() },
        )
        // A count of 0 hides the badge, so an empty badge is never shown; any other count leaves
        // it visible.
        b.unreadBadgeTextView.bindInvisible(
            vm.unreadMessageCount.map { it == 0 },
        )
        b.messageTimestampTextView.bindText(
            vm.mostRecentMessageTimestamp.map {
                when (it) {
                    // With no message timestamp the label gets an empty string rather than a
                    // formatted time.
                    null -> ""
                    else -> fragment.formatMessageTimestamp(it)
                }
            },
        )
        b.deliveryStatusImageView.bindImageDrawable(
            vm.deliveryStatus.map { status ->
                when (status) {
                    ChatMessageDeliveryStatus.UNDELIVERED -> R.drawable.ic_chat_item_dot
                    // Both sent states share one icon, so offline-sent and sent messages look the
                    // same in the row.
                    ChatMessageDeliveryStatus.SENT_OFFLINE,
                    ChatMessageDeliveryStatus.SENT,
                    -> R.drawable.ic_notif_sent_24
                    ChatMessageDeliveryStatus.DELIVERED -> R.drawable.ic_notif_delivered_24
                    ChatMessageDeliveryStatus.READ -> R.drawable.ic_notif_read_24
                    // A null status falls back to the read icon.
                    null -> R.drawable.ic_notif_read_24
                }
            },
        )
        // The tint mapping runs whenever the status flow emits, so requireContext is called at
        // that moment rather than at bind time.
        b.deliveryStatusImageView.bindDrawableTint(
            vm.deliveryStatus.map { status ->
                when (status) {
                    // Read and null give a null tint, matching the read icon used for both in the
                    // drawable mapping above.
                    ChatMessageDeliveryStatus.READ,
                    null,
                    -> null
                    // Every other status is tinted with the secondary text color.
                    ChatMessageDeliveryStatus.UNDELIVERED,
                    ChatMessageDeliveryStatus.SENT_OFFLINE,
                    ChatMessageDeliveryStatus.SENT,
                    ChatMessageDeliveryStatus.DELIVERED,
                    -> fragment.requireContext().getColor(R.color.c_text_secondary)
                }
            },
        )

        b.root.setOnClickListener {
            vm.onRowClicked()
        }
        b.clubLogoEmojiView.setOnClickListener {
            vm.onClubIconClicked()
        }
    }
}
