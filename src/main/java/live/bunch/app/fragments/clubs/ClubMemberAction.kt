/*
 * Reports any click on a member row to its item view model as a knock.
 */
package live.bunch.app.fragments.clubs

import android.view.View
import live.bunch.viewmodel.clubs.ClubDetailsViewModel

class KnockClickListener(
    private val item: ClubDetailsViewModel.UserItemViewModel,
) : View.OnClickListener {

    override fun onClick(v: View?) = item.onKnockTapped()
}
