/*
 * Click handler that forwards a tap on a pending friend requests item to its view model's dismiss
 * action.
 */
package live.bunch.app.fragments.activity

import android.view.View
import live.bunch.viewmodel.activity.SelectActivityViewModel

private class DismissTappedClickListener(
    private val viewModel: SelectActivityViewModel.PendingFriendRequestsItemViewModel,
) : View.OnClickListener {

    override fun onClick(view: View) {
        viewModel.onDismissTapped()
    }
}
