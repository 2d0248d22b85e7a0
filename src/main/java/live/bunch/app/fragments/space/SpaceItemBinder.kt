/*
 * Binds one space entry of the explore list to its item layout. Each invoke casts the item's view
 * model to SpaceViewModel and wires its flows to the views, using the explore content binding for
 * localized strings. It also sets the tap handler.
 */
package live.bunch.app.fragments.space

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindImageDrawable
import live.bunch.app.bindings.bindImageUrl
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindVisible
import live.bunch.app.utils.getString
import live.bunch.model.space.ExperienceCategory
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.AdapterItemExploreModuleSpaceBinding
import live.bunch.unicorn.databinding.ViewExploreContentBinding
import live.bunch.viewmodel.space.ExploreModuleViewModel

internal class SpaceItemBinder(
    private val contentBinding: ViewExploreContentBinding,
) : (SectionedListItem.Item<*>, AdapterItemExploreModuleSpaceBinding) -> Unit {

    override fun invoke(item: SectionedListItem.Item<*>, binding: AdapterItemExploreModuleSpaceBinding) {
        // This throws ClassCastException if the item holds any other view model, so only space
        // items may reach this binder.
        val itemViewModel = item.itemViewModel as ExploreModuleViewModel.SpaceViewModel
        binding.root.clipToOutline = true
        // Clears any drawable left from an earlier bind of this view before the icon URL is bound.
        binding.spaceIconImageView.setImageDrawable(null)
        binding.spaceIconImageView.bindImageUrl(itemViewModel.spaceIconUrl, fallback = SpaceIconFallback)
        binding.spaceNameTextView.bindText(SpaceNameTextFlow(itemViewModel.spaceName, contentBinding))
        binding.spaceDescriptionTextView.bindText(itemViewModel.spaceDescription)
        binding.spaceDescriptionTextView.bindVisible(SpaceDescriptionVisibilityFlow(itemViewModel.spaceDescription))
        binding.spaceExperienceDetails.bindVisible(ExperienceDetailsVisibilityFlow(itemViewModel.experienceDetails))
        binding.experiencePlaytypeImageView.bindVisible(PlaytypeImageVisibilityFlow(itemViewModel.experienceDetails))
        binding.experiencePlaytypeImageView.bindImageDrawable(PlaytypeImageDrawableFlow(itemViewModel.experienceDetails))
        // QUICKPLAY and CASUAL map to their labels, while null details or any other category give
        // null text.
        binding.experiencePlaytypeTextView.bindText(itemViewModel.experienceDetails.map { experienceDetails ->
            when (experienceDetails?.experienceCategory) {
                ExperienceCategory.QUICKPLAY -> contentBinding.getString(R.string.space_experience_quick_play)
                ExperienceCategory.CASUAL -> contentBinding.getString(R.string.space_experience_casual)
                else -> null
            }
        })
        // Capacity shows only while experience details exist, so null details hide it whatever the
        // max capacity is.
        binding.experienceCapacityTextView.bindVisible(itemViewModel.experienceDetails.map { it != null })
        // combine emits only after both flows have emitted, then recomputes whenever either
        // changes.
        binding.experienceCapacityTextView.bindText(
            combine(
                itemViewModel.experienceDetails,
                itemViewModel.spaceMaxCapacity,
                CapacityCombiner()
            )
        )
        // Each bind replaces the previous listener, so taps always reach this item's view model.
        binding.root.setOnClickListener {
            itemViewModel.onSpaceTapped()
        }
    }
}
