/*
 * Fills an experience row from its item view model: the title text, an icon image loaded from a
 * URL, and a tap handler.
 */
package live.bunch.app.fragments.activity

import live.bunch.app.bindings.bindImageUrl
import live.bunch.app.bindings.bindText
import live.bunch.unicorn.databinding.AdapterItemActivityExperienceBinding
import live.bunch.viewmodel.activity.SelectActivityViewModel

internal object ExperienceBinder :
    (SelectActivityViewModel.ExperienceCarouselItemViewModel, AdapterItemActivityExperienceBinding) -> Unit {
    override fun invoke(
        item: SelectActivityViewModel.ExperienceCarouselItemViewModel,
        binding: AdapterItemActivityExperienceBinding
    ) {
        binding.experienceNameTextView.bindText(item.name)
        binding.iconImageView.bindImageUrl(item.iconUrl)
        // The lambda captures this item. A rebound row's new listener replaces the old one, so
        // taps never reach a stale item.
        binding.root.setOnClickListener {
            item.onItemTapped()
        }
    }
}
