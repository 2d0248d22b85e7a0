/*
 * Forwards any tap on its view to the friend item view model's onJoinTapped. The tapped view is
 * ignored.
 */
package live.bunch.app.fragments.activity

import android.view.View

import live.bunch.viewmodel.activity.SelectActivityViewModel.FriendItemViewModel

internal class FriendJoinClickListener(
        private val viewModel: FriendItemViewModel
) : View.OnClickListener {
    override fun onClick(v: View?) {
        viewModel.onJoinTapped()
    }
}
