/*
 * Binds one explore space row by connecting each view to a value or flow from the space view
 * model. Text, icons and visibility follow that model while the row stays bound. The owner
 * fragment is passed to the helpers that need it, and row taps go back to the view model.
 */
package live.bunch.app.fragments.space

import kotlinx.coroutines.flow.combine

import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindImageDrawable
import live.bunch.app.bindings.bindImageUrl
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindVisible
import live.bunch.unicorn.databinding.AdapterItemExploreModuleSpaceBinding
import live.bunch.viewmodel.space.ExploreModuleViewModel

internal class ExploreModuleSpaceItemBinder(
    private val owner: ExploreModuleFragment,
) : (SectionedListItem.Item<ExploreModuleViewModel.SpaceViewModel>, AdapterItemExploreModuleSpaceBinding) -> Unit {
    override fun invoke(
        item: SectionedListItem.Item<ExploreModuleViewModel.SpaceViewModel>,
        binding: AdapterItemExploreModuleSpaceBinding,
    ) {
        val vm = item.itemViewModel
        // Clips the row's children to the root's outline so they follow its shape.
        binding.root.clipToOutline = true
        // Clears the old icon first so a recycled row does not show another space's image while
        // the new URL loads.
        binding.spaceIconImageView.setImageDrawable(null)
        binding.spaceIconImageView.bindImageUrl(vm.spaceIconUrl, fallbackLoader = spaceIconFallbackLoader)
        binding.spaceNameTextView.bindText(vm.spaceName.spaceNameFlow(owner))
        binding.spaceDescriptionTextView.bindText(vm.spaceDescription)
        binding.spaceDescriptionTextView.bindVisible(vm.spaceDescription.spaceDescriptionVisibility())
        binding.spaceExperienceDetails.bindVisible(vm.experienceDetails.experienceVisibility())
        binding.experiencePlaytypeImageView.bindVisible(vm.experienceDetails.playtypeIconVisibility())
        binding.experiencePlaytypeImageView.bindImageDrawable(vm.experienceDetails.playtypeIconDrawable())
        binding.experiencePlaytypeTextView.bindText(vm.experienceDetails.playtypeTextFlow(owner))
        binding.experienceCapacityTextView.bindVisible(vm.experienceDetails.capacityVisibility())
        // combine emits only after both flows have emitted once, then again whenever either one
        // changes.
        binding.experienceCapacityTextView.bindText(
            combine(
                vm.experienceDetails,
                vm.spaceMaxCapacity,
                capacityCombiner(),
            ),
        )
        // This replaces any earlier listener, so a recycled row only reports taps for the space it
        // now shows.
        binding.root.setOnClickListener { vm.onSpaceTapped() }
    }
}
