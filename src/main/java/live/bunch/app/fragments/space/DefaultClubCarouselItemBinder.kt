/*
 * Binds one club entry inside a club carousel row. A tap on the row goes to the item's view model,
 * and the icon and name are bound directly. The description line is rebuilt from the online and
 * total member counts whenever either count changes.
 */
package live.bunch.app.fragments.space

import kotlinx.coroutines.flow.combine
import live.bunch.app.bindings.bindClubIcon
import live.bunch.app.bindings.bindText
import live.bunch.group.video.chat.party.games.R
import live.bunch.unicorn.databinding.AdapterItemDefaultClubCarouselItemBinding
import live.bunch.viewmodel.space.ExploreModuleViewModel

internal class DefaultClubCarouselItemBinder(
    private val fragment: ExploreModuleFragment,
) : (ExploreModuleViewModel.DefaultClubCarouselItemViewModel, AdapterItemDefaultClubCarouselItemBinding) -> Unit {
    override fun invoke(
        viewModel: ExploreModuleViewModel.DefaultClubCarouselItemViewModel,
        binding: AdapterItemDefaultClubCarouselItemBinding,
    ) {
        binding.root.setOnClickListener {
            viewModel.onItemTapped()
        }
        binding.clubLogo.bindClubIcon(viewModel.icon)
        binding.clubNameTextView.bindText(viewModel.name)
        // combine emits only after both flows have produced a value, then again on each later
        // value from either one; the online count fills the first placeholder and the total the
        // second.
        binding.clubDescriptionTextView.bindText(
            viewModel.onlineMembers.combine(viewModel.members) { onlineMembers, totalMembers ->
                fragment.getString(
                    R.string.clubs_online_status,
                    onlineMembers,
                    totalMembers,
                )
            }
        )
    }
}
