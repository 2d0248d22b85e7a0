/*
 * Routes a click on the find-friends-from-contacts row to that item's tap handler; the clicked
 * view itself is never read.
 */
package live.bunch.app.fragments.friends

import android.view.View
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.FindFriendsFromContactsSectionViewModel.FindFriendsFromContactsItemViewModel

internal class FindFriendsFromContactsClickListener(private val item: FindFriendsFromContactsItemViewModel): View.OnClickListener {
    override fun onClick(v: View?) {
        item.onItemTapped()
    }
}
