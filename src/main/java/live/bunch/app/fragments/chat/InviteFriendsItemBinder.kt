/*
 * Fills an invite-friends row with fixed description text and wires its action button to a click
 * listener built on the item's view model.
 */
package live.bunch.app.fragments.chat

import androidx.viewbinding.ViewBinding

import live.bunch.app.bindings.SectionedListItem
import live.bunch.group.video.chat.party.games.R
import live.bunch.unicorn.databinding.AdapterItemInviteFriendsBinding
import live.bunch.viewmodel.chat.chat_list.ChatListViewModel

internal class InviteFriendsItemBinder : (SectionedListItem.Item<*>, ViewBinding) -> Unit {

    override fun invoke(item: SectionedListItem.Item<*>, binding: ViewBinding) {
        // Either cast throws ClassCastException when given another item or binding type.
        val viewModel = item.itemViewModel as ChatListViewModel.InviteFriendsItemViewModel
        val itemBinding =
            binding as AdapterItemInviteFriendsBinding

        itemBinding.noResultsTextView.setText(R.string.chat_invite_friends_description)
        itemBinding.actionButton.setOnClickListener(InviteFriendsClickListener(viewModel))
    }
}
