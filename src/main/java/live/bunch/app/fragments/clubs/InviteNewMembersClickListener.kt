/*
 * Click listener for the invite-new-members row. It forwards every tap on the row to the item's
 * onInviteNewMembersTapped.
 */
package live.bunch.app.fragments.clubs

import android.view.View
import live.bunch.viewmodel.clubs.ClubDetailsViewModel

internal class InviteNewMembersClickListener(private val item: ClubDetailsViewModel.InviteNewMembersItemViewModel) :
    View.OnClickListener {

    override fun onClick(view: View) {
        item.onInviteNewMembersTapped()
    }
}
