/*
 * Shares a club deep link as plain text through the system share chooser, which is started from
 * the activity the provider requires.
 */
package live.bunch.app.navigation

import android.content.Intent
import live.bunch.core.ActivityProvider
import live.bunch.model.URL
import live.bunch.viewmodel.party.dialogs.ShareSheetClubLinkViewModel

internal class ShareSheetClubLinkNavigator(
    private val activityProvider: ActivityProvider
) : ShareSheetClubLinkViewModel.Navigator {
    override fun navigateToShareSheetClubLink(deepLink: URL) {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            // Only the link's path property becomes the shared text, and the text/plain type lets
            // any app that accepts text appear in the chooser.
            putExtra(Intent.EXTRA_TEXT, deepLink.path)
            type = "text/plain"
        }

        // A null title leaves the chooser to use the system's default heading.
        activityProvider.requireActivity().startActivity(Intent.createChooser(shareIntent, null))
    }
}
