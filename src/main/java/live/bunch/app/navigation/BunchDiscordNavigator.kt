/*
 * Opens a fixed invite link with an ACTION_VIEW intent started from the current activity, leaving
 * the system to choose which app handles it.
 */
package live.bunch.app.navigation

import android.content.Intent
import android.net.Uri

import live.bunch.core.ActivityProvider
import live.bunch.viewmodel.profile.BunchDiscordViewModel

class BunchDiscordNavigator(
    private val activityProvider: ActivityProvider
) : BunchDiscordViewModel.Navigator {
    override fun navigateToBunchDiscord() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://discord-invite.example/"))
        activityProvider.requireActivity().startActivity(intent)
    }
}
