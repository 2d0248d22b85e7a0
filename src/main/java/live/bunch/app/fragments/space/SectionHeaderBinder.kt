/*
 * Sets a section header's text according to the type of section view model it belongs to. Each
 * supported section type maps to one fixed string resource. Strings are resolved from the context
 * given at construction, not from the bound view.
 */
package live.bunch.app.fragments.space

import android.content.Context
import live.bunch.app.bindings.SectionedListItem
import live.bunch.group.video.chat.party.games.R
import live.bunch.unicorn.databinding.AdapterItemSectionHeaderBinding
import live.bunch.viewmodel.space.ExploreModuleViewModel

internal class SectionHeaderBinder(
    private val context: Context
) : (SectionedListItem.Header<*>, AdapterItemSectionHeaderBinding) -> Unit {
    override fun invoke(item: SectionedListItem.Header<*>, binding: AdapterItemSectionHeaderBinding) {
        with(binding.root) {
            // The branches are type checks on the section view model, so a header's wording
            // depends only on its section class and not on any data inside it.
            text = when (item.sectionViewModel) {
                is ExploreModuleViewModel.PublicExperienceSpacesSectionViewModel -> {
                    context.getString(R.string.public_experience_spaces_section_title)
                }
                is ExploreModuleViewModel.PublicSpacesSectionViewModel -> {
                    context.getString(R.string.public_spaces_section_title)
                }
                is ExploreModuleViewModel.RecentSpacesSectionViewModel -> {
                    context.getString(R.string.recent_spaces_section_title)
                }
                is ExploreModuleViewModel.SearchResultsSectionViewModel -> {
                    context.getString(R.string.search_results_section_title)
                }
                is ExploreModuleViewModel.JoinByCodeSectionViewModel -> {
                    context.getString(R.string.join_by_code)
                }
                else -> {
                    // Any section type without a branch fails at bind time. A new header section
                    // therefore needs its own case here before it can be shown.
                    throw IllegalArgumentException("Unexpected section header: ${item.sectionViewModel.javaClass}")
                }
            }
        }
    }
}
