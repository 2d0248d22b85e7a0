/*
 * Passes a tap on a local contact row's checkbox straight to that contact's item view model. The
 * clicked view is unused.
 */
package live.bunch.app.fragments.onboarding

import android.view.View
import live.bunch.viewmodel.onboarding.add_friend.OnboardingAddFriendsViewModel

internal class LocalContactActionClickListener(
  private val viewModel: OnboardingAddFriendsViewModel.AddFriendsSectionViewModel.LocalContactItemViewModel,
) : View.OnClickListener {

  override fun onClick(view: View) {
    viewModel.onActionTapped()
  }
}
