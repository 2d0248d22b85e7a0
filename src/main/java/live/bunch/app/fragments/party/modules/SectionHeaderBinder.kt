/*
 * Sets a section header's text from the type of its section view model, mapping here-now,
 * parties-happening and invite-friends sections to their title string resources.
 */
package live.bunch.app.fragments.party.modules


import live.bunch.app.bindings.SectionedListItem
import live.bunch.group.video.chat.party.games.R
import live.bunch.unicorn.databinding.AdapterItemSectionHeaderBinding
import live.bunch.viewmodel.space.contextual_home.ContextualHomeViewModel.HereNowSectionViewModel
import live.bunch.viewmodel.space.contextual_home.ContextualHomeViewModel.InviteFriendsSectionViewModel
import live.bunch.viewmodel.space.contextual_home.ContextualHomeViewModel.PartiesHappeningSectionViewModel

internal class SectionHeaderBinder(private val fragment: ContextualHomeFragment) :
    Function2<SectionedListItem.Header<*>, AdapterItemSectionHeaderBinding, Unit> {
    override fun invoke(item: SectionedListItem.Header<*>, binding: AdapterItemSectionHeaderBinding) {
        // Any other section type throws IllegalArgumentException naming its class, so adding a
        // section without a matching branch here fails when its header is bound.
        binding.root.text = when (val sectionViewModel = item.sectionViewModel) {
            is HereNowSectionViewModel -> fragment.getString(R.string.title_here_now)
            is PartiesHappeningSectionViewModel ->
                fragment.getString(R.string.title_parties_happening)
            is InviteFriendsSectionViewModel -> fragment.getString(R.string.contextual_home_invite_friends_section_title)
            else -> throw IllegalArgumentException("Unexpected section header: ${sectionViewModel.javaClass}")
        }
    }
}
