/*
 * Passes a tap on an invite contact row's invite button to that contact's item view model. The
 * clicked view is ignored.
 */
package live.bunch.app.fragments.onboarding

import android.view.View
import live.bunch.viewmodel.onboarding.add_friend.OnboardingAddFriendsViewModel

internal class InviteContactActionClickListener(
  private val viewModel: OnboardingAddFriendsViewModel.AddFriendsSectionViewModel.InviteContactItemViewModel,
) : View.OnClickListener {

  override fun onClick(view: View) {
    viewModel.onActionTapped()
  }
}
