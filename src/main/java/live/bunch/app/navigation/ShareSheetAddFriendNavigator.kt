/*
 * Opens the system chooser to share a plain-text invitation. The text is a localized description
 * filled with the user's username, then a newline, then the deep link's path. The activity is
 * fetched from ActivityProvider at call time, not stored.
 */
package live.bunch.app.navigation

import android.content.Intent
import live.bunch.core.ActivityProvider
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.URL
import live.bunch.viewmodel.profile.ShareSheetAddFriendViewModel

internal class ShareSheetAddFriendNavigator(
    private val activityProvider: ActivityProvider
) : ShareSheetAddFriendViewModel.Navigator {
    override fun navigateToShareSheetAddFriend(deepLink: URL, myUsername: String) {
        val activity = activityProvider.requireActivity()

        val text = activity.getString(R.string.profile_deeplink_description, myUsername) + "\n" + deepLink.path

        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }

        activity.startActivity(Intent.createChooser(shareIntent, null))
    }
}
