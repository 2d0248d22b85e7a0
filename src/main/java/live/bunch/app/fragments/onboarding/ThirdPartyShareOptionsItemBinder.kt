/*
 * Binds a third-party sharing carousel row in a sectioned list. It gives the row a small bottom
 * margin and clips it to its outline. It then hands the carousel view model to the binding's own
 * bind extension.
 */
package live.bunch.app.fragments.onboarding

import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bind
import live.bunch.palette.R
import live.bunch.unicorn.databinding.AdapterItemThirdPartyShareOptionsBinding
import live.bunch.viewmodel.friends.common.CommonThirdPartyAppsSharingCarouselViewModel

class ThirdPartyShareOptionsItemBinder(private val fragment: OnboardingAddFriendsFragment) :
    (SectionedListItem.Item<*>, ViewBinding) -> Unit {
    override fun invoke(item: SectionedListItem.Item<*>, binding: ViewBinding) {
        val itemViewModel = item.itemViewModel
        // Both casts throw if the item is paired with another layout or view model, so this binder
        // must only be used for this row type.
        val binding = binding as AdapterItemThirdPartyShareOptionsBinding
        val viewModel = itemViewModel as CommonThirdPartyAppsSharingCarouselViewModel

        binding.root.layoutParams = (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
            bottomMargin = fragment.resources.getDimensionPixelSize(R.dimen.half_spacing_xs)
        }
        binding.root.clipToOutline = true

        binding.bind(viewModel)
    }
}
