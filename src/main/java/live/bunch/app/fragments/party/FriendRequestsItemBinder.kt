/*
 * Binds the friend-requests banner row. Its title follows the view model's pending-request count,
 * turned into text by a mapper that reads from the content binding. The whole row and its dismiss
 * button each get their own listener over the same view model.
 */
package live.bunch.app.fragments.party

import androidx.viewbinding.ViewBinding


import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindText
import live.bunch.unicorn.databinding.AdapterItemFriendRequestsBannerBinding
import live.bunch.unicorn.databinding.ViewFriendsAndChatListContentBinding
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel

internal class FriendRequestsItemBinder(
    private val thisBind: ViewFriendsAndChatListContentBinding
) : Function2<SectionedListItem.Item<*>, ViewBinding, Unit> {
    override fun invoke(sectionedListItem: SectionedListItem.Item<*>, binding: ViewBinding) {
        val viewModel = sectionedListItem.itemViewModel as FriendsAndChatListViewModel.FriendRequestsItemViewModel
        val itemBinding = binding as AdapterItemFriendRequestsBannerBinding
        // The count is a flow, so the title is re-mapped on each emission rather than set once at
        // bind time.
        itemBinding.titleTextView
            .bindText(FriendRequestTextFlow(viewModel.numPendingFriendRequests, thisBind))
        itemBinding.root.setOnClickListener(FriendRequestsItemTapClickListener(viewModel))
        itemBinding.dismissButton.setOnClickListener(FriendRequestsDismissClickListener(viewModel))
    }
}
