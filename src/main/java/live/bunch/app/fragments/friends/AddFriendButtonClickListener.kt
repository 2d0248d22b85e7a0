/*
 * Forwards any click on the view it is attached to into the add-friend handler of one user row's
 * view model.
 */
package live.bunch.app.fragments.friends

import android.view.View
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.UsersOnBunchSectionViewModel.BunchUserItemViewModel

internal class AddFriendButtonClickListener(private val item: BunchUserItemViewModel): View.OnClickListener {
    override fun onClick(v: View?) {
        item.addFriendViewModel.onAddButtonTapped()
    }
}
