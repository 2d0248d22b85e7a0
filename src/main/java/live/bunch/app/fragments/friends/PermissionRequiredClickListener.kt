/*
 * Click listener that ignores the clicked view and calls onItemTapped on the
 * contacts-permission-required item view model each time it fires.
 */
package live.bunch.app.fragments.friends

import android.view.View
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel

internal class PermissionRequiredClickListener(
    private val item: AddFriendsModalViewModel.InviteContactsPermissionRequiredSectionViewModel.InviteContactsPermissionRequiredItemViewModel
) : View.OnClickListener {
    override fun onClick(v: View?) {
        item.onItemTapped()
    }
}
