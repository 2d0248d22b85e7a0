/*
 * Binds the no-results row. Its message follows the view model's search term. Two action buttons
 * get fixed labels from the content binding's resources, are made visible, and receive listeners
 * over the same view model.
 */
package live.bunch.app.fragments.party

import android.view.View

import androidx.viewbinding.ViewBinding


import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindText
import live.bunch.app.utils.getString
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.AdapterItemNoFriendResultsBinding
import live.bunch.unicorn.databinding.ViewFriendsAndChatListContentBinding
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel

internal class NoFriendResultsItemBinder(
    private val thisBind: ViewFriendsAndChatListContentBinding
) : Function2<SectionedListItem.Item<*>, ViewBinding, Unit> {
    override fun invoke(sectionedListItem: SectionedListItem.Item<*>, binding: ViewBinding) {
        val viewModel = sectionedListItem.itemViewModel as FriendsAndChatListViewModel.NoResultsItemViewModel
        val itemBinding = binding as AdapterItemNoFriendResultsBinding
        // The message is mapped again each time the search-term flow emits, so it keeps up with
        // later changes to the term.
        itemBinding.noResultsTextView
            .bindText(NoResultsTextFlow(viewModel.searchTerm, thisBind))
        itemBinding.addFriendByUsernameButton.apply {
            text = thisBind.getString(R.string.add_by_username)
            // Visibility is set on every bind, so a reused row view does not keep a hidden state
            // from an earlier bind.
            visibility = View.VISIBLE
            setOnClickListener(NoResultsAddByUsernameClickListener(viewModel))
        }
        itemBinding.shareInviteLinkButton.apply {
            text = thisBind.getString(R.string.share_invite_link)
            // Same three steps as the first button: label, visibility, then its own listener.
            visibility = View.VISIBLE
            setOnClickListener(NoResultsShareInviteLinkClickListener(viewModel))
        }
    }
}
