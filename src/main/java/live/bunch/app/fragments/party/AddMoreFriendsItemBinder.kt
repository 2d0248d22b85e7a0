/*
 * Binds a row holding an add-more-friends view model by wiring the row's action button to a click
 * listener built around that view model.
 */
package live.bunch.app.fragments.party

import androidx.viewbinding.ViewBinding

import live.bunch.app.bindings.SectionedListItem
import live.bunch.unicorn.databinding.AdapterItemAddMoreFriendsBinding
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel

internal class AddMoreFriendsItemBinder : Function2<SectionedListItem.Item<*>, ViewBinding, Unit> {
    override fun invoke(sectionedListItem: SectionedListItem.Item<*>, binding: ViewBinding) {
        // Both casts throw ClassCastException if this binder is paired with any other item or
        // layout.
        val viewModel = sectionedListItem.itemViewModel as FriendsAndChatListViewModel.AddMoreFriendsItemViewModel
        val itemBinding = binding as AdapterItemAddMoreFriendsBinding
        itemBinding.actionButton.setOnClickListener(AddMoreFriendsClickListener(viewModel))
    }
}
