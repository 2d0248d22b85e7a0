/*
 * Forwards taps on the Your Friends section's see-all control to that section's onSeeAllTapped,
 * ignoring which view was clicked.
 */
package live.bunch.app.fragments.activity

import android.view.View
import live.bunch.viewmodel.activity.SelectActivityViewModel

internal class YourFriendsSectionSeeAllListener(
    private val section: SelectActivityViewModel.YourFriendsSectionViewModel,
) : View.OnClickListener {

    override fun onClick(
        view: View
    ) {
        section.onSeeAllTapped()
    }
}
