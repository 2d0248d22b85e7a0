/*
 * Sets a large section header's title from the section it heads, choosing a string resource by
 * section type and resolving it through the content view binding.
 */
package live.bunch.app.fragments.party

import android.widget.TextView
import androidx.viewbinding.ViewBinding
import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.utils.getString
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.AdapterItemSectionHeaderLargeBinding
import live.bunch.unicorn.databinding.ViewFriendsAndChatListContentBinding
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel

class LargeSectionHeaderBinder(
    private val viewBinding: ViewFriendsAndChatListContentBinding
) : (SectionedListItem.Header<*>, ViewBinding) -> Unit {

    override fun invoke(item: SectionedListItem.Header<*>, binding: ViewBinding) {
        // Both casts throw if the header or binding is another kind, so this binder must receive
        // bindings made by LargeSectionHeaderBindingFactory.
        val section = item.sectionViewModel as FriendsAndChatListViewModel.SectionViewModel
        val title: TextView = (binding as AdapterItemSectionHeaderLargeBinding).root
        // Only these three section types have titles here; any other section reaching this point
        // throws IllegalStateException.
        title.text = when (section) {
            is FriendsAndChatListViewModel.AddContactsSectionViewModel -> viewBinding.getString(R.string.add_your_contacts_title)
            is FriendsAndChatListViewModel.SuggestedFriendsSectionViewModel -> viewBinding.getString(R.string.people_you_may_know)
            is FriendsAndChatListViewModel.InviteFromOtherAppsSectionViewModel -> viewBinding.getString(R.string.invite_from_other_apps_section_title)
            else -> throw IllegalStateException()
        }
    }
}
