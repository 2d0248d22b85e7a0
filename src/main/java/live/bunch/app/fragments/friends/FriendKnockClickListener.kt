/*
 * Routes a click on a friend row's knock control to that friend item's knock handler, ignoring the
 * view.
 */
package live.bunch.app.fragments.friends

import android.view.View
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.FriendsSectionViewModel.FriendItemViewModel

internal class FriendKnockClickListener(private val item: FriendItemViewModel): View.OnClickListener {
    override fun onClick(v: View?) {
        item.onKnockTapped()
    }
}
