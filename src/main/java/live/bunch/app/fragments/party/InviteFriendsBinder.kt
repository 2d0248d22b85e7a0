/*
 * Fills an invite-friends row by setting a fixed description text and wiring the action button to
 * a click listener built from the row's view model.
 */
package live.bunch.app.fragments.party

import androidx.viewbinding.ViewBinding
import live.bunch.app.bindings.SectionedListItem
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.AdapterItemInviteFriendsBinding
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel

internal class InviteFriendsBinder : (SectionedListItem.Item<*>, ViewBinding) -> Unit {

    override fun invoke(item: SectionedListItem.Item<*>, binding: ViewBinding) {
        val itemViewModel = item.itemViewModel
        // Both casts throw ClassCastException if this binder receives another row type's binding
        // or view model.
        val binding = binding as AdapterItemInviteFriendsBinding
        val model = itemViewModel as FriendsAndChatListViewModel.InviteFriendsItemViewModel
        binding.noResultsTextView.setText(R.string.combined_chat_invite_friends_description)
        // Binding the row again replaces any earlier listener.
        binding.actionButton.setOnClickListener(InviteFriendsAddFriendsClickListener(model))
    }

}
