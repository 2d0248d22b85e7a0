/*
 * Binds a local-contact row, which reuses the matched-contact binding, by casting the item's view
 * model and passing it to the bind extension.
 */
package live.bunch.app.fragments.party

import androidx.viewbinding.ViewBinding

import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bind
import live.bunch.unicorn.databinding.AdapterItemMatchedContactBinding
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel

internal class AddLocalContactItemBinder : Function2<SectionedListItem.Item<*>, ViewBinding, Unit> {
    override fun invoke(sectionedListItem: SectionedListItem.Item<*>, binding: ViewBinding) {
        // A matched-contact view model would fail this cast even though the layout is shared.
        val viewModel = sectionedListItem.itemViewModel as FriendsAndChatListViewModel.AddLocalContactItemViewModel
        val itemBinding = binding as AdapterItemMatchedContactBinding
        itemBinding.bind(viewModel)
    }
}
