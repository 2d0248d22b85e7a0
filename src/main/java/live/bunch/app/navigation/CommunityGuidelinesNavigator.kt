/*
 * Opens the community guidelines page with an ACTION_VIEW intent started from the current
 * activity, so the system picks a browser or other handler for the link.
 */
package live.bunch.app.navigation

import android.content.Intent
import android.net.Uri

import live.bunch.core.ActivityProvider
import live.bunch.viewmodel.safety.CommunityGuidelinesViewModel

class CommunityGuidelinesNavigator(
    private val activityProvider: ActivityProvider
) : CommunityGuidelinesViewModel.Navigator {

    override fun navigateToCommunityGuidelines() {
        val uri = Uri.parse("https://community.example/")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        activityProvider.requireActivity().startActivity(intent)
    }
}
