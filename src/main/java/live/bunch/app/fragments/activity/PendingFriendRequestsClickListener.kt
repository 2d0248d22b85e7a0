/*
 * Click listener for the pending friend requests item. Every tap calls that item view model's
 * onItemTapped, whichever view was clicked.
 */
package live.bunch.app.fragments.activity

import android.view.View
import live.bunch.viewmodel.activity.SelectActivityViewModel

internal class PendingFriendRequestsClickListener(
    private val viewModel: SelectActivityViewModel.PendingFriendRequestsItemViewModel
) : View.OnClickListener {

    override fun onClick(
        view: View
    ) {
        viewModel.onItemTapped()
    }
}
