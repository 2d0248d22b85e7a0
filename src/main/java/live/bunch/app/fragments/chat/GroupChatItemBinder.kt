package live.bunch.app.fragments.chat

import androidx.viewbinding.ViewBinding

import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindDrawableTint
import live.bunch.app.bindings.bindImageDrawable
import live.bunch.app.bindings.bindInvisible
import live.bunch.app.bindings.bindProfilePictures
import live.bunch.app.bindings.bindText
import live.bunch.unicorn.databinding.AdapterItemGroupChatBinding
import live.bunch.viewmodel.chat.chat_list.ChatListViewModel

/**
 * Binds one group-chat row of the sectioned list; it is used as a function value, so one instance
 * serves every row it is handed.
 */
internal class GroupChatItemBinder(private val chatListFragment: ChatListFragment) :
    (SectionedListItem.Item<*>, ViewBinding) -> Unit {

    override fun invoke(item: SectionedListItem.Item<*>, binding: ViewBinding) {
        // Unchecked casts: a binder paired with the wrong predicate or inflater throws
        // ClassCastException here rather than binding a wrong layout.
        val viewModel = item.itemViewModel as ChatListViewModel.GroupChatItemViewModel
        val chatBinding =
            binding as AdapterItemGroupChatBinding
        // Clips children to the root's outline so content such as pictures follows the row's
        // background shape, e.g. rounded corners.
        chatBinding.root.clipToOutline = true

        /**
         * Profile pictures.
         */
        chatBinding.profilePicturesContainer.bindProfilePictures(
            chatListFragment.layoutInflater,
            viewModel.profilePictures
        )

        // The title is bound once, not from a flow, so it changes only when the row is bound
        // again.
        chatBinding.titleTextView.bindText(viewModel.displayName)

        // Model -> View: Bind reactive subtitle text.
        chatBinding.subtitleTextView.bindText(
            GroupChatSubtitleText(
                chatListFragment,
                mostRecentMessageFlow = viewModel.mostRecentMessage // Bind message flow to UI text.
            )
        )

        // Model -> View: Bind reactive unread badge digit text.
        chatBinding.unreadBadgeTextView.bindText(
            GroupChatUnreadBadgeText(unreadMessageCountFlow = viewModel.unreadMessageCount)
        )

        // Model -> View: Bind reactive unread badge visibility.
        chatBinding.unreadBadgeTextView.bindInvisible(
            GroupChatUnreadBadgeVisibility(unreadMessageCountFlow = viewModel.unreadMessageCount)
        )

        // Model -> View: Bind reactive message timestamp text.
        chatBinding.messageTimestampTextView.bindText(
            GroupChatTimestampText(
                chatListFragment,
                mostRecentMessageTimestampFlow = viewModel.mostRecentMessageTimestamp
            )
        )

        // Model -> View: Bind reactive message status icon drawable.
        chatBinding.deliveryStatusImageView.bindImageDrawable(
            GroupChatDeliveryIcon(deliveryStatusFlow = viewModel.deliveryStatus)
        )

        // Model -> View: Bind reactive message status icon drawable tint.
        chatBinding.deliveryStatusImageView.bindDrawableTint(
            GroupChatDeliveryTint(
                chatListFragment,
                deliveryStatusFlow = viewModel.deliveryStatus
            )
        )

        // View -> Model: Row click.
        chatBinding.root.setOnClickListener(GroupChatRowClickListener(viewModel))

        // View -> Model: Profile pictures click.
        chatBinding.profilePicturesContainer.setOnClickListener(
            GroupChatAvatarClickListener(
                viewModel
            )
        )
    }
}
