/*
 * Serves the TikTok view model's navigator by sending a view intent for a fixed TikTok link to the
 * activity the provider returns.
 */
package live.bunch.app.navigation

import android.content.Intent
import android.net.Uri

import live.bunch.core.ActivityProvider
import live.bunch.viewmodel.profile.BunchTikTokViewModel

class BunchTikTokNavigator(
    private val activityProvider: ActivityProvider
) : BunchTikTokViewModel.Navigator {
    override fun navigateToBunchTikTok() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://social.example/tiktok"))
        // The activity is looked up on each call, not stored, so the intent starts from whichever
        // activity is current.
        activityProvider.requireActivity().startActivity(intent)
    }
}
