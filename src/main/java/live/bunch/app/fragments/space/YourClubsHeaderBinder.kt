/*
 * Fills the "Your clubs" section header. It sets the title and button labels from string resources
 * and ties the button's visibility to the section view model. Button taps are forwarded through a
 * NewClubClickListener built on that view model.
 */
package live.bunch.app.fragments.space

import androidx.viewbinding.ViewBinding

import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindVisible
import live.bunch.group.video.chat.party.games.R
import live.bunch.unicorn.databinding.AdapterItemSectionHeaderWithButtonBinding
import live.bunch.viewmodel.space.ExploreModuleViewModel

class YourClubsHeaderBinder(private val owner: ExploreModuleFragment) :
    (SectionedListItem.Header<*>, ViewBinding) -> Unit {
    override fun invoke(
        item: SectionedListItem.Header<*>,
        binding: ViewBinding,
    ) {
        // Both casts throw if a header from another section, or a binding from another layout, is
        // passed in.
        val vm = item.sectionViewModel as ExploreModuleViewModel.YourClubsSectionViewModel
        val b = binding as AdapterItemSectionHeaderWithButtonBinding
        b.header.root.text = owner.getString(R.string.clubs_your_clubs)
        b.button.bindVisible(vm.isNewClubButtonVisible)
        b.button.text = owner.getString(R.string.clubs_new_club_header)
        b.button.setOnClickListener(NewClubClickListener(vm))
    }
}
