/*
 * Calls the add handler of one contact who is already on the app when its add control is clicked.
 */
package live.bunch.app.fragments.friends

import android.view.View
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.ContactsOnBunchSectionViewModel.ContactsOnBunchItemViewModel

internal class ContactOnBunchAddClickListener(private val item: ContactsOnBunchItemViewModel): View.OnClickListener {
    override fun onClick(v: View?) {
        item.onAddTapped()
    }
}
