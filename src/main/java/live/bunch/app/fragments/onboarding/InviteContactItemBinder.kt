/*
 * Fills an invite contact row from its item view model: avatar, name, a localized friend-count
 * subtitle, a loading state on the invite button, and a listener that reports button taps. Each
 * view follows its own flow, so the row refreshes when the view model emits.
 */
package live.bunch.app.fragments.onboarding

import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindImageUri
import live.bunch.app.bindings.bindLoading
import live.bunch.app.bindings.bindText
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.AdapterItemInviteContactActionBinding
import live.bunch.viewmodel.onboarding.add_friend.OnboardingAddFriendsViewModel

internal class InviteContactItemBinder(
  private val fragment: OnboardingAddFriendsFragment,
) : (SectionedListItem.Item<*>, ViewBinding) -> Unit {

  override fun invoke(item: SectionedListItem.Item<*>, binding: ViewBinding) {
    // Both casts throw ClassCastException if the binding or view model has the wrong type. Only
    // rows inflated by InviteContactActionInflater for invite contact items may be passed here.
    binding as AdapterItemInviteContactActionBinding
    val viewModel = item.itemViewModel as OnboardingAddFriendsViewModel.AddFriendsSectionViewModel.InviteContactItemViewModel
    binding.root.apply {
      clipToOutline = true
    }
    // The default avatar drawable is passed as the error resource for the profile picture.
    binding.profilePictureImageView.apply {
      bindImageUri(
        imageUriFlow = viewModel.profilePicture,
        errorResourceID = R.drawable.default_avatar,
      )
    }
    binding.titleTextView.apply {
      bindText(textFlow = viewModel.displayName)
    }
    // Every emitted count is formatted into the same onboarding friend-count string that local
    // contact rows use.
    binding.subtitleTextView.apply {
      bindText(
        textFlow = viewModel.bunchFriendCount.map { count ->
          fragment.getString(R.string.onboarding_add_friends_bunch_friend_count, count)
        },
      )
    }
    // The button's loading state follows isActionButtonLoading, which the view model controls
    // after it receives a tap.
    binding.inviteButton.apply {
      bindLoading(isLoadingFlow = viewModel.isActionButtonLoading)
    }
    binding.inviteButton.setOnClickListener(
      InviteContactActionClickListener(viewModel = viewModel),
    )
  }
}
