/*
 * Sets the text of a plain section header from the type of section view model it holds, using one
 * fragment string resource per section type. The games-to-discover title also depends on the build
 * type, which is resolved through Koin from core(). Any section view model not listed throws
 * IllegalStateException.
 */
package live.bunch.app.fragments.activity

import androidx.viewbinding.ViewBinding

import live.bunch.app.bindings.SectionedListItem
import live.bunch.core.BuildType
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.unicorn.databinding.AdapterItemSectionHeaderBinding
import live.bunch.viewmodel.activity.SelectActivityViewModel

import org.koin.core.component.get

class SectionHeaderTextBinder(
    private val fragment: SelectActivityFragment
) : (SectionedListItem.Header<*>, ViewBinding) -> Unit {

    override fun invoke(item: SectionedListItem.Header<*>, binding: ViewBinding) {
        // The casts throw ClassCastException if the header holds a view model that is not a
        // SectionViewModel, or if the binding is not the plain section header layout, whose root
        // is the text view.
        val sectionViewModel =
            item.sectionViewModel as SelectActivityViewModel.SectionViewModel
        binding as AdapterItemSectionHeaderBinding
        binding.root.text = when (sectionViewModel) {
            is SelectActivityViewModel.InstantGamesSectionViewModel ->
                fragment.getString(R.string.instant_games_section_title)
            is SelectActivityViewModel.ContinuePlayingSectionViewModel ->
                fragment.getString(R.string.continue_playing_section_title)
            is SelectActivityViewModel.GamesToDiscoverSectionViewModel -> {
                // The build type is looked up on every bind. Dev, staging and beta builds show the
                // activities-to-discover title, while production shows the games-to-discover
                // title.
                when (core().get<BuildType>()) {
                    BuildType.DEV, BuildType.STAGING, BuildType.BETA ->
                        fragment.getString(R.string.activity_activities_to_discover)
                    BuildType.PROD ->
                        fragment.getString(R.string.games_to_discover_section_title)
                }
            }
            is SelectActivityViewModel.TrendingGamesSectionViewModel ->
                fragment.getString(R.string.trending_games_section_title)
            is SelectActivityViewModel.YourGamesSectionViewModel ->
                fragment.getString(R.string.your_games_section_title)
            is SelectActivityViewModel.MoreGamesSectionViewModel ->
                fragment.getString(R.string.more_games_section_title)
            is SelectActivityViewModel.OtherActivitiesSectionViewModel ->
                fragment.getString(R.string.other_activities_section_title)
            else -> throw IllegalStateException()
        }
    }

}
