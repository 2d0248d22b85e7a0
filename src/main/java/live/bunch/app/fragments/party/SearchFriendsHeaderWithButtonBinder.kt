/*
 * Binds the search friends section header, setting its title and a see-all button whose click
 * reaches the section view model through SearchFriendsSeeAllClickListener.
 */
package live.bunch.app.fragments.party

import androidx.viewbinding.ViewBinding
import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.utils.getString
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.AdapterItemSectionHeaderLargeWithButtonBinding
import live.bunch.unicorn.databinding.ViewFriendsAndChatListContentBinding
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModel

class SearchFriendsHeaderWithButtonBinder(
    private val viewBinding: ViewFriendsAndChatListContentBinding
) : (SectionedListItem.Header<*>, ViewBinding) -> Unit {

    override fun invoke(item: SectionedListItem.Header<*>, binding: ViewBinding) {
        // These casts throw unless the header belongs to the search friends section and the
        // binding comes from the with-button factory.
        val section = item.sectionViewModel as FriendsAndChatListViewModel.SearchFriendsSectionViewModel
        (binding as AdapterItemSectionHeaderLargeWithButtonBinding).apply {
            this.header.root.text = this@SearchFriendsHeaderWithButtonBinder.viewBinding.getString(R.string.friends_your_friends)
            this.button.apply {
                this.text = this@SearchFriendsHeaderWithButtonBinder.viewBinding.getString(R.string.common_see_all)
                // Each bind sets a new listener that replaces the old one, so a reused row always
                // targets the current section.
                setOnClickListener(SearchFriendsSeeAllClickListener(section))
            }
        }
    }
}
