/*
 * Fills the clubs section header row. It casts the header's section view model and the row binding
 * to fixed types, sets the title and button text from string resources resolved through thisBind,
 * shows the button according to the view model's flag, and sends taps to a NewClubClickListener
 * built on that view model.
 */
package live.bunch.app.fragments.space

import androidx.viewbinding.ViewBinding

import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindVisible
import live.bunch.app.utils.getString
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.AdapterItemSectionHeaderEarlyAccessWithButtonBinding
import live.bunch.unicorn.databinding.ViewExploreContentBinding
import live.bunch.viewmodel.space.ExploreModuleViewModel

class ExploreHeaderBinder(
    private val thisBind: ViewExploreContentBinding,
) : (SectionedListItem.Header<*>, ViewBinding) -> Unit {

    override fun invoke(
        item: SectionedListItem.Header<*>,
        binding: ViewBinding,
    ) {
        // Throws ClassCastException if this binder is given a header from any other section.
        val viewModel = item.sectionViewModel as ExploreModuleViewModel.YourClubsSectionViewModel
        (binding as AdapterItemSectionHeaderEarlyAccessWithButtonBinding).apply {
            header.root.text = thisBind.getString(R.string.clubs_clubs)
            button.bindVisible(viewModel.isNewClubButtonVisible)
            button.text = thisBind.getString(R.string.clubs_new_club_header)
            button.setOnClickListener(NewClubClickListener(viewModel))
        }
    }
}
