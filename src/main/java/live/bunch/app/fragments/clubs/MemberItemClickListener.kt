/*
 * Reports any click on a member row to its item view model as an item tap.
 */
package live.bunch.app.fragments.clubs

import android.view.View
import live.bunch.viewmodel.clubs.ClubDetailsViewModel

class MemberItemClickListener(
    private val item: ClubDetailsViewModel.UserItemViewModel,
) : View.OnClickListener {

    override fun onClick(v: View?) = item.onItemTapped()
}
