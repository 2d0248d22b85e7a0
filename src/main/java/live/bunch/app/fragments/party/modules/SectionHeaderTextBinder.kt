/*
 * Sets the text of a large section header from the type of the header's section view model.
 * Strings are resolved through the notifications content binding that is passed in at
 * construction. Each of the five known section types maps to one fixed string resource.
 */
package live.bunch.app.fragments.party.modules

import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.utils.getString
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.AdapterItemSectionHeaderLargeBinding
import live.bunch.unicorn.databinding.ViewNotificationsContentBinding
import live.bunch.viewmodel.party.NotificationsModuleViewModel

internal class SectionHeaderTextBinder(
    private val contentBinding: ViewNotificationsContentBinding
) : Function2<SectionedListItem.Header<*>, AdapterItemSectionHeaderLargeBinding, Unit> {
    override fun invoke(header: SectionedListItem.Header<*>, binding: AdapterItemSectionHeaderLargeBinding) {
        // The when checks types in order, and the first match wins. For example, a
        // FriendRequestsSectionViewModel gets the friend requests header string. Any other section
        // type throws IllegalArgumentException, so a new section type needs its own branch here
        // before its header is bound.
        binding.root.text = when (val sectionViewModel = header.sectionViewModel) {
            is NotificationsModuleViewModel.FriendRequestsSectionViewModel -> contentBinding.getString(R.string.notifications_friend_requests_header)
            is NotificationsModuleViewModel.ClubInvitesSectionViewModel -> contentBinding.getString(R.string.notifications_club_invitations_header)
            is NotificationsModuleViewModel.WhatsNewSectionViewModel -> contentBinding.getString(R.string.notifications_whats_new_header)
            is NotificationsModuleViewModel.AddContactsSectionViewModel -> contentBinding.getString(R.string.add_your_contacts_title)
            is NotificationsModuleViewModel.SuggestedFriendsSectionViewModel -> contentBinding.getString(R.string.people_you_may_know)
            else -> throw IllegalArgumentException(
                sectionViewModel?.javaClass
                    .let {
                        "Unexpected section header: $it"
                    }
            )
        }
    }
}
