/*
 * Shares a localized profile invitation plus a URL path as plain text through a send intent
 * limited to the WhatsApp package, launched from the provider's current activity. If nothing
 * handles the intent, the failure is logged with the path and nothing else happens.
 */
package live.bunch.app.navigation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.util.Log
import live.bunch.core.ActivityProvider
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.URL
import live.bunch.viewmodel.friends.ShareWhatsappViewModel

class ShareToWhatsappNavigator(private val context: Context, activityProvider: ActivityProvider) : ShareWhatsappViewModel.Navigator, ShareProfileToThirdPartyNavigator(activityProvider) {

    override fun navigateToWhatsapp(url: URL, myUsername: String) {
        val msg = context.getString(R.string.profile_deeplink_description, myUsername) + "\n" + url.path

        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, msg)
            type = "text/plain"
            // Restricting the package skips the chooser, so when that app is absent, startActivity
            // throws ActivityNotFoundException, which is caught below.
            setPackage("com.whatsapp")
        }

        try {
            activityProvider.requireActivity().startActivity(sendIntent)
        } catch (e: ActivityNotFoundException) {
            Log.w("ShareWhatsappNavigator", "Whatsapp not installed " + url.path)
        }
    }
}
