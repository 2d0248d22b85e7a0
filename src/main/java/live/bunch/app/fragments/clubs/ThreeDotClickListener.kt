/*
 * Reports any click on a member row to its item view model as a three-dot button tap.
 */
package live.bunch.app.fragments.clubs

import android.view.View
import live.bunch.viewmodel.clubs.ClubDetailsViewModel

class ThreeDotClickListener(
    private val item: ClubDetailsViewModel.UserItemViewModel,
) : View.OnClickListener {

    override fun onClick(v: View?) = item.onThreeDotButtonTapped()
}
