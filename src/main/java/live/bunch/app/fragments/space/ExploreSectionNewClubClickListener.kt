/*
 * Click listener that sends every tap to the Your Clubs section's new-club handler, whatever view
 * was tapped.
 */
package live.bunch.app.fragments.space

import android.view.View
import live.bunch.viewmodel.space.ExploreModuleViewModel.YourClubsSectionViewModel

internal class ExploreSectionNewClubClickListener(
    private val section: YourClubsSectionViewModel,
) : View.OnClickListener {

    override fun onClick(view: View) {
        section.onNewClubTapped()
    }

}
