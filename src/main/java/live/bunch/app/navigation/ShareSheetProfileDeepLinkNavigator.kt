/*
 * Shares the user's profile deep link as plain text through the system chooser. The text is the
 * localized description with the username, a newline, then the link's path. Unlike the add-friend
 * share, this chooser is started with the SINGLE_TOP and CLEAR_TOP flags.
 */
package live.bunch.app.navigation

import android.content.Intent
import live.bunch.core.ActivityProvider
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.URL
import live.bunch.viewmodel.profile.ShareSheetProfileDeepLinkViewModel

internal class ShareSheetProfileDeepLinkNavigator(
    private val activityProvider: ActivityProvider
) : ShareSheetProfileDeepLinkViewModel.Navigator {

    override fun navigateToShareSheetProfileDeepLink(deepLink: URL, myUsername: String) {
        val activity = activityProvider.requireActivity()

        val text = activity.getString(R.string.profile_deeplink_description, myUsername) + "\n" + deepLink.path

        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }

        val chooserIntent = Intent.createChooser(shareIntent, null)

        chooserIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP

        activity.startActivity(chooserIntent)
    }
}
