/*
 * Click listener that ignores the clicked view and calls onInviteTapped on the invite-contact item
 * view model on each click.
 */
package live.bunch.app.fragments.friends

import android.view.View
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel

internal class InviteContactClickListener(
    private val item: AddFriendsModalViewModel.InviteContactsSectionViewModel.InviteContactItemViewModel
) : View.OnClickListener {
    override fun onClick(v: View?) {
        item.onInviteTapped()
    }
}
