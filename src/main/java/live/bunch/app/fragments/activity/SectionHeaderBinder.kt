/*
 * Sets the title of a plain large section header on the Select Activity screen. A when over the
 * concrete type of the header's section view model picks a string resource, and the text is read
 * through the content binding. For the games-to-discover section, the title also depends on the
 * build type fetched from the core Koin container. A section type with no branch here throws
 * IllegalStateException, so each new section type needs its own branch.
 */
package live.bunch.app.fragments.activity

import androidx.viewbinding.ViewBinding
import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.utils.getString
import live.bunch.core.BuildType
import live.bunch.core.core
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.AdapterItemSectionHeaderLargeBinding
import live.bunch.unicorn.databinding.ViewSelectActivityContentBinding
import live.bunch.viewmodel.activity.SelectActivityViewModel
import org.koin.core.component.get

/**
 * Used to supply the bind callback for a header on the Select Activity Screen that shows the
 * section's name. This is used when there is no associated functionality, like a "See All"
 * button.
 */
public class SectionHeaderBinder(private val contentBinding: ViewSelectActivityContentBinding) :
    (SectionedListItem.Header<*>, ViewBinding) -> Unit {
    override fun invoke(item: SectionedListItem.Header<*>, binding: ViewBinding) {
        // The cast throws ClassCastException for a header whose view model is not a
        // SectionViewModel, which SectionHeaderPredicate excludes for the entries it accepts.
        val sectionViewModel = item.sectionViewModel
            as SelectActivityViewModel.SectionViewModel
        (binding as AdapterItemSectionHeaderLargeBinding).root.text = when (sectionViewModel) {
            is SelectActivityViewModel.OtherActivitiesSectionViewModel -> {
                contentBinding.getString(R.string.activity_start_an_activity_section_title)
            }
            is SelectActivityViewModel.InstantGamesSectionViewModel -> {
                contentBinding.getString(R.string.instant_games_section_title)
            }
            is SelectActivityViewModel.ContinuePlayingSectionViewModel -> {
                contentBinding.getString(R.string.continue_playing_section_title)
            }
            is SelectActivityViewModel.GamesToDiscoverSectionViewModel -> {
                // The build type is looked up on every bind. DEV, STAGING and BETA builds show the
                // activities wording, while PROD shows the games wording. This when serves as the
                // branch value, so it must cover every BuildType; adding a value will not compile
                // until it gets a branch.
                when (core().get<BuildType>()) {
                    BuildType.DEV,
                    BuildType.STAGING,
                    BuildType.BETA -> contentBinding.getString(R.string.activity_activities_to_discover)
                    BuildType.PROD -> contentBinding.getString(R.string.games_to_discover_section_title)
                }
            }
            is SelectActivityViewModel.TrendingGamesSectionViewModel -> {
                contentBinding.getString(R.string.trending_games_section_title)
            }
            is SelectActivityViewModel.YourGamesSectionViewModel -> {
                contentBinding.getString(R.string.your_games_section_title)
            }
            is SelectActivityViewModel.MoreGamesSectionViewModel -> {
                contentBinding.getString(R.string.more_games_section_title)
            }
            is SelectActivityViewModel.RobloxSectionViewModel -> {
                contentBinding.getString(R.string.roblox_games_section_title)
            }
            is SelectActivityViewModel.ExperiencesSectionViewModel -> {
                contentBinding.getString(R.string.activity_experiences_section_title)
            }
            else -> throw IllegalStateException()
        }
    }
}
