/*
 * Forwards a click on a friend prospect row's action view to that row's item view model. The
 * clicked view itself is ignored.
 */
package live.bunch.app.fragments.onboarding

import android.view.View
import live.bunch.viewmodel.onboarding.add_friend.OnboardingAddFriendsViewModel

internal class FriendProspectActionClickListener(
  private val viewModel: OnboardingAddFriendsViewModel.AddFriendsSectionViewModel.FriendProspectItemViewModel,
) : View.OnClickListener {

  override fun onClick(view: View) {
    viewModel.onActionTapped()
  }
}
