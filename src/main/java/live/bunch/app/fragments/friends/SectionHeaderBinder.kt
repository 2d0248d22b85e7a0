/*
 * Sets a section header's title from the concrete type of its section view model and reads the
 * string resources through the owning fragment. The header layout's root view holds the text, so
 * the title is written straight onto binding.root. Each call replaces whatever title a recycled
 * header showed before.
 */
package live.bunch.app.fragments.friends

import androidx.viewbinding.ViewBinding
import live.bunch.app.bindings.SectionedListItem
import live.bunch.group.video.chat.party.games.R
import live.bunch.unicorn.databinding.AdapterItemSectionHeaderBinding
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.lists.ListSectionViewModel

class SectionHeaderBinder(
    private val fragment: AddFriendsModalFragment
) : (
    SectionedListItem.Header<*>,
    ViewBinding
) -> Unit {
    override fun invoke(item: SectionedListItem.Header<*>, binding: ViewBinding) {
        // Because of erasure, the cast checks only for ListSectionViewModel. It throws
        // ClassCastException if the header carries any other section view model.
        @Suppress("UNCHECKED_CAST")
        val sectionViewModel = item.sectionViewModel as ListSectionViewModel<Any>
        binding as AdapterItemSectionHeaderBinding
        // Only five section types map to titles. Any other section type throws
        // IllegalArgumentException, and the message names its class.
        binding.root.text = when (sectionViewModel) {
            is AddFriendsModalViewModel.SuggestedFriendsSectionViewModel -> fragment.getString(R.string.suggested_friends_section_title)
            is AddFriendsModalViewModel.InviteContactsSectionViewModel -> fragment.getString(R.string.invite_your_contacts_title)
            is AddFriendsModalViewModel.FriendsSectionViewModel -> fragment.getString(R.string.friends_section_title)
            is AddFriendsModalViewModel.UsersOnBunchSectionViewModel -> fragment.getString(R.string.users_on_bunch_section_title)
            is AddFriendsModalViewModel.ContactsOnBunchSectionViewModel -> fragment.getString(R.string.contacts_on_bunch)
            else -> throw IllegalArgumentException("Unexpected section type: ${sectionViewModel.javaClass}")
        }
    }
}
