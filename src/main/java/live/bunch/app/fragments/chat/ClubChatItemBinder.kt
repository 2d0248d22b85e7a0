package live.bunch.app.fragments.chat

import androidx.viewbinding.ViewBinding

import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindClubIcon
import live.bunch.app.bindings.bindDrawableTint
import live.bunch.app.bindings.bindImageDrawable
import live.bunch.app.bindings.bindInvisible
import live.bunch.app.bindings.bindText
import live.bunch.unicorn.databinding.AdapterItemClubChatBinding
import live.bunch.viewmodel.chat.chat_list.ChatListViewModel

/**
 * Binds one club chat row; it mirrors the group binder but shows a club icon instead of profile
 * pictures.
 */
internal class ClubChatItemBinder(private val chatListFragment: ChatListFragment) :
    (SectionedListItem.Item<*>, ViewBinding) -> Unit {

    override fun invoke(item: SectionedListItem.Item<*>, binding: ViewBinding) {
        // Unchecked casts: this binder must only receive items matched by the club predicate and
        // views from the club inflater.
        val viewModel = item.itemViewModel as ChatListViewModel.ClubChatItemViewModel
        val chatBinding =
            binding as AdapterItemClubChatBinding
        // Clips children to the root's outline so content follows the row's background shape.
        chatBinding.root.clipToOutline = true

        /**
         * Club emoji icon.
         */
        chatBinding.clubLogoEmojiView.bindClubIcon(
            viewModel.clubIcon
        )

        // The club name is bound once, not from a flow, so it changes only when the row is bound
        // again.
        chatBinding.titleTextView.bindText(viewModel.clubName)

        // Model -> View: Bind reactive subtitle text.
        chatBinding.subtitleTextView.bindText(
            ClubChatSubtitleText(
                chatListFragment,
                mostRecentMessageFlow = viewModel.mostRecentMessage // Bind message flow to UI text.
            )
        )

        // Model -> View: Bind reactive unread badge digit text.
        chatBinding.unreadBadgeTextView.bindText(
            ClubChatUnreadBadgeText(unreadMessageCountFlow = viewModel.unreadMessageCount)
        )

        // Model -> View: Bind reactive unread badge visibility.
        chatBinding.unreadBadgeTextView.bindInvisible(
            ClubChatUnreadBadgeVisibility(unreadMessageCountFlow = viewModel.unreadMessageCount)
        )

        // Model -> View: Bind reactive message timestamp text.
        chatBinding.messageTimestampTextView.bindText(
            ClubChatTimestampText(
                chatListFragment,
                mostRecentMessageTimestampFlow = viewModel.mostRecentMessageTimestamp
            )
        )

        // Model -> View: Bind reactive message status icon drawable.
        chatBinding.deliveryStatusImageView.bindImageDrawable(
            ClubChatDeliveryIcon(deliveryStatusFlow = viewModel.deliveryStatus)
        )

        // Model -> View: Bind reactive message status icon drawable tint.
        chatBinding.deliveryStatusImageView.bindDrawableTint(
            ClubChatDeliveryTint(
                chatListFragment,
                deliveryStatusFlow = viewModel.deliveryStatus
            )
        )

        // View -> Model: Row click.
        chatBinding.root.setOnClickListener(ClubChatRowClickListener(viewModel))

        // View -> Model: Club icon click.
        chatBinding.clubLogoEmojiView.setOnClickListener(
            ClubChatAvatarClickListener(
                viewModel
            )
        )
    }
}
