/*
 * Sets a section header's text to a localized title. The title is chosen by the concrete type of
 * the header's section view model, and the strings are resolved through the owning fragment. The
 * header binding's root view is used directly as the text view.
 */
package live.bunch.app.fragments.party.modules

import live.bunch.app.bindings.SectionedListItem
import live.bunch.group.video.chat.party.games.R
import live.bunch.unicorn.databinding.AdapterItemSectionHeaderBinding
import live.bunch.viewmodel.party.MyPartyModuleViewModel

/**
 * The fragment is kept so that getString reads its resources when the header is bound. The type
 * checks run in order, and a section type with no branch throws IllegalArgumentException naming
 * its class. A new section kind therefore needs a branch here before its header can be bound.
 */
internal class MyPartySectionHeaderBinder(val fragment: MyPartyModuleFragment) : (SectionedListItem.Header<*>, AdapterItemSectionHeaderBinding) -> Unit by { item: SectionedListItem.Header<*>, binding: AdapterItemSectionHeaderBinding ->
    binding.root.text = when(item.sectionViewModel) {
        is MyPartyModuleViewModel.OnlineFriendsSectionViewModel ->
            fragment.getString(R.string.online_friends_section_title)
        is MyPartyModuleViewModel.InviteFriendsSectionViewModel ->
            fragment.getString(R.string.invite_friends_section_title)
        is MyPartyModuleViewModel.SuggestedFriendsSectionViewModel ->
            fragment.getString(R.string.suggested_friends_section_title)
        is MyPartyModuleViewModel.SearchFriendsSectionViewModel ->
            fragment.getString(R.string.search_friends_section_title)
        is MyPartyModuleViewModel.UsersOnBunchSectionViewModel ->
            fragment.getString(R.string.users_on_bunch_section_title)
        else -> throw IllegalArgumentException("Unexpected section header: ${item.sectionViewModel.javaClass}")
    }
}
