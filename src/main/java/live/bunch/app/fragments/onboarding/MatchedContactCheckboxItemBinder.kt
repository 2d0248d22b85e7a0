/*
 * Fills a matched-contact row from a friend prospect view model: display name, profile picture, a
 * fixed caption in sky blue and a checkbox icon that follows the selection flow. Tapping the
 * checkbox only asks the view model to toggle selection. The icon changes when the selection flow
 * emits again.
 */
package live.bunch.app.fragments.onboarding

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindImageDrawable
import live.bunch.app.bindings.bindProfilePicture
import live.bunch.app.bindings.bindText
import live.bunch.palette.R
import live.bunch.unicorn.R as UnicornR
import live.bunch.unicorn.databinding.AdapterItemMatchedContactCheckboxBinding
import live.bunch.viewmodel.onboarding.add_friend.OnboardingAddFriendsViewModel

class MatchedContactCheckboxItemBinder(private val fragment: OnboardingAddFriendsFragment) :
    (SectionedListItem.Item<*>, ViewBinding) -> Unit {
    override fun invoke(item: SectionedListItem.Item<*>, binding: ViewBinding) {
        val itemViewModel = item.itemViewModel
        val binding = binding as AdapterItemMatchedContactCheckboxBinding
        val viewModel =
            itemViewModel as OnboardingAddFriendsViewModel.AddFriendsSectionViewModel.FriendProspectItemViewModel

        binding.root.clipToOutline = true

        binding.displayName.bindText(viewModel.displayName)

        binding.contactNameText.setText(fragment.getString(UnicornR.string.already_on_bunch))
        binding.contactNameText.setTextColor(
            ContextCompat.getColor(fragment.requireContext(), R.color.sky_blue)
        )

        binding.displayPic.bindProfilePicture(viewModel.profilePicture)

        // The Boolean selection flow is mapped to a selected or deselected circle drawable id
        // before binding, so true shows the selected circle.
        binding.checkbox.bindImageDrawable(
            SelectedCheckboxIconFlow(viewModel.isSelected())
        )

        // The listener is set anew on each bind, so a recycled row acts on the view model it was
        // last bound to.
        binding.checkbox.setOnClickListener {
            viewModel.onActionTapped()
        }
    }
}
