/*
 * Fills in a chats-section header row. It casts the generic header and binding to the chats types,
 * sets fixed title and button texts from the content binding's resources, and wires the new-chat
 * button to the section view model.
 */
package live.bunch.app.fragments.party

import androidx.viewbinding.ViewBinding
import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindVisible
import live.bunch.app.utils.getString
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.AdapterItemSectionHeaderLargeWithButtonBinding
import live.bunch.unicorn.databinding.ViewFriendsAndChatListContentBinding
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel

class ChatsSectionHeaderBinder(private val contentBinding: ViewFriendsAndChatListContentBinding) : (SectionedListItem.Header<*>, ViewBinding) -> Unit {
  override fun invoke(item: SectionedListItem.Header<*>, binding: ViewBinding) {
    // Both casts assume only chats headers with the large-with-button binding arrive here; any
    // other pairing throws ClassCastException.
    val sectionViewModel = item.sectionViewModel as FriendsAndChatListViewModel.ChatsSectionViewModel
    val headerBinding = binding as AdapterItemSectionHeaderLargeWithButtonBinding
    headerBinding.header.root.text = contentBinding.getString(R.string.chat_messages_title)
    headerBinding.button.bindVisible(sectionViewModel.isNewChatButtonVisible)
    headerBinding.button.text = contentBinding.getString(R.string.plus_new_chat_title)
    headerBinding.button.setOnClickListener(ChatsNewChatClickListener(sectionViewModel))
  }
}
