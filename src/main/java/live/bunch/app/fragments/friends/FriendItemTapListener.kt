/*
 * Routes a tap anywhere on a friend row to that friend item's tap handler, ignoring the clicked
 * view.
 */
package live.bunch.app.fragments.friends

import android.view.View
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.FriendsSectionViewModel.FriendItemViewModel

internal class FriendItemTapListener(private val item: FriendItemViewModel): View.OnClickListener {
    override fun onClick(v: View?) {
        item.onItemTapped()
    }
}
