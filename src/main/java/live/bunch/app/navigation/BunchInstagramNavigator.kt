/*
 * Serves the Instagram view model's navigator by sending a view intent for a fixed Instagram link
 * to the activity the provider returns.
 */
package live.bunch.app.navigation

import android.content.Intent
import android.net.Uri

import live.bunch.core.ActivityProvider
import live.bunch.viewmodel.profile.BunchInstagramViewModel

class BunchInstagramNavigator(
    private val activityProvider: ActivityProvider
) : BunchInstagramViewModel.Navigator {
    override fun navigateToBunchInstagram() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://social.example/instagram"))
        // The activity is looked up on each call, not stored, so the intent starts from whichever
        // activity is current.
        activityProvider.requireActivity().startActivity(intent)
    }
}
