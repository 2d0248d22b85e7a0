/*
 * Opens a fixed social profile link with an ACTION_VIEW intent started from the current activity,
 * leaving the system to choose which app handles it.
 */
package live.bunch.app.navigation

import android.content.Intent
import android.net.Uri

import live.bunch.core.ActivityProvider
import live.bunch.viewmodel.profile.BunchTwitterViewModel

class BunchTwitterNavigator(
    private val activityProvider: ActivityProvider
) : BunchTwitterViewModel.Navigator {
    override fun navigateToBunchTwitter() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://social.example/app"))
        activityProvider.requireActivity().startActivity(intent)
    }
}
