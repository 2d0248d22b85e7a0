/*
 * Sends a click on a user row's name to that row's profile-tap handler, ignoring which view was
 * clicked.
 */
package live.bunch.app.fragments.friends

import android.view.View
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.UsersOnBunchSectionViewModel.BunchUserItemViewModel

internal class BunchUserNameClickListener(private val item: BunchUserItemViewModel): View.OnClickListener {
    override fun onClick(v: View?) {
        item.onProfileTapped()
    }
}
