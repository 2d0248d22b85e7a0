/*
 * Offers a space deep link to other apps as plain text, through a chooser that is started from the
 * activity the provider requires.
 */
package live.bunch.app.navigation

import android.content.Intent
import live.bunch.core.ActivityProvider
import live.bunch.model.URL
import live.bunch.viewmodel.party.dialogs.ShareSheetSpaceLinkViewModel

internal class ShareSheetSpaceLinkNavigator(
    private val activityProvider: ActivityProvider
) : ShareSheetSpaceLinkViewModel.Navigator {
    override fun navigateToShareSheetSpaceLink(deepLink: URL) {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            // The shared text is the path property alone, so receiving apps get only that string
            // from the URL object.
            putExtra(Intent.EXTRA_TEXT, deepLink.path)
            type = "text/plain"
        }

        // A null title leaves the chooser to use the system's default heading.
        activityProvider.requireActivity().startActivity(Intent.createChooser(shareIntent, null))
    }
}
