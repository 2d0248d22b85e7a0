/*
 * Fills a checkbox contact row from a local contact item view model: display name, a localized
 * count of that contact's friends, a checked or unchecked icon, and a click listener that reports
 * taps back. Each field is bound to a flow, so the row updates as the view model emits.
 */
package live.bunch.app.fragments.onboarding

import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindImageDrawable
import live.bunch.app.bindings.bindText
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.AdapterItemInviteContactCheckboxBinding
import live.bunch.viewmodel.onboarding.add_friend.OnboardingAddFriendsViewModel

internal class LocalContactItemBinder(
  private val fragment: OnboardingAddFriendsFragment,
) : (SectionedListItem.Item<*>, ViewBinding) -> Unit {

  override fun invoke(item: SectionedListItem.Item<*>, binding: ViewBinding) {
    // Both casts throw ClassCastException on a mismatched binding or view model. Only rows built
    // by InviteContactCheckboxInflater for local contact items may reach this binder.
    binding as AdapterItemInviteContactCheckboxBinding
    val viewModel = item.itemViewModel as OnboardingAddFriendsViewModel.AddFriendsSectionViewModel.LocalContactItemViewModel
    binding.root.apply {
      clipToOutline = true
    }
    binding.displayName.apply {
      bindText(textFlow = viewModel.displayName)
    }
    // Every emitted count is formatted into the onboarding friend-count string resource.
    binding.contactNameText.apply {
      bindText(
        textFlow = viewModel.bunchFriendCount.map { count ->
          fragment.getString(R.string.onboarding_add_friends_bunch_friend_count, count)
        },
      )
    }
    // The icon swaps between the checked and unchecked drawables as isSelected emits. Changing the
    // selection is left to the view model through the listener below.
    binding.checkbox.apply {
      bindImageDrawable(
        resourceIdFlow = viewModel.isSelected().map { isSelected ->
          if (isSelected) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked
        },
      )
    }
    binding.checkbox.setOnClickListener(
      LocalContactActionClickListener(viewModel = viewModel),
    )
  }
}
