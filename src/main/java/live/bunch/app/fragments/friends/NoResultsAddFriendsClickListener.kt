/*
 * Routes a click on the no-results row's add-friends control to that item's handler, ignoring the
 * clicked view.
 */
package live.bunch.app.fragments.friends

import android.view.View
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.NoResultsSectionViewModel.NoResultsItemViewModel

internal class NoResultsAddFriendsClickListener(private val item: NoResultsItemViewModel): View.OnClickListener {
    override fun onClick(v: View?) {
        item.onAddFriendsTapped()
    }
}
