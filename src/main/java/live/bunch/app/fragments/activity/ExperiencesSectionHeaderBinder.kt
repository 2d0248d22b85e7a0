/*
 * Fills the experiences section header row. It sets the section title and a see-all label from the
 * fragment's string resources, and attaches an ExperiencesSeeAllClickListener built from the
 * header's section view model.
 */
package live.bunch.app.fragments.activity

import androidx.viewbinding.ViewBinding

import live.bunch.app.bindings.SectionedListItem
import live.bunch.group.video.chat.party.games.R
import live.bunch.unicorn.databinding.AdapterItemSectionHeaderWithButtonBinding
import live.bunch.viewmodel.activity.SelectActivityViewModel

class ExperiencesSectionHeaderBinder(
    private val fragment: SelectActivityFragment
) : (SectionedListItem.Header<*>, ViewBinding) -> Unit {

    override fun invoke(item: SectionedListItem.Header<*>, binding: ViewBinding) {
        // Both casts throw ClassCastException unless the section view model is an
        // ExperiencesSectionViewModel and the binding is the header-with-button layout.
        val experienceSectionViewModel =
            item.sectionViewModel as SelectActivityViewModel.ExperiencesSectionViewModel
        binding as AdapterItemSectionHeaderWithButtonBinding
        binding.header.root.text =
            fragment.getString(R.string.activity_experiences_section_title)
        binding.button.text =
            fragment.getString(R.string.common_see_all)
        // setOnClickListener replaces any listener from an earlier bind, so a recycled row acts on
        // the current section.
        binding.button.setOnClickListener(
            ExperiencesSeeAllClickListener(experienceSectionViewModel)
        )
    }

}
