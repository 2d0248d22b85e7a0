/*
 * Click listener that forwards any tap to the clubs section's new-club action. It ignores which
 * view was tapped.
 */
package live.bunch.app.fragments.space

import android.view.View
import live.bunch.viewmodel.space.ExploreModuleViewModel

internal class NewClubClickListener(
    private val section: ExploreModuleViewModel.YourClubsSectionViewModel
) : View.OnClickListener {
    override fun onClick(view: View?) {
        section.onNewClubTapped()
    }
}
