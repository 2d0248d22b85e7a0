/*
 * Binds a matched-contact row by casting the item's view model and the binding to their concrete
 * types, then handing both to the shared bind extension.
 */
package live.bunch.app.fragments.party

import androidx.viewbinding.ViewBinding

import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bind
import live.bunch.unicorn.databinding.AdapterItemMatchedContactBinding
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel

internal class AddMatchedContactItemBinder : Function2<SectionedListItem.Item<*>, ViewBinding, Unit> {
    override fun invoke(sectionedListItem: SectionedListItem.Item<*>, binding: ViewBinding) {
        // Fails with ClassCastException if this binder receives an item of another kind.
        val viewModel = sectionedListItem.itemViewModel as FriendsAndChatListViewModel.AddMatchedContactItemViewModel
        val itemBinding = binding as AdapterItemMatchedContactBinding
        itemBinding.bind(viewModel)
    }
}
