/*
 * Shares a link through the Facebook share dialog. The URL's path becomes the content URL of a
 * ShareLinkContent. A ShareDialog, bound to the current activity from the inherited
 * ActivityProvider, then displays it.
 */
package live.bunch.app.navigation

import android.net.Uri
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import live.bunch.core.ActivityProvider
import live.bunch.model.URL
import live.bunch.viewmodel.friends.ShareFacebookViewModel

internal class ShareToFacebookNavigator(
    activityProvider: ActivityProvider
) : ShareProfileToThirdPartyNavigator(activityProvider), ShareFacebookViewModel.Navigator {
    override fun navigateToFacebook(url: URL, myUsername: String) {
        val content = ShareLinkContent.Builder()
            .setContentUrl(Uri.parse(url.path))
            .build()

        val shareDialog = ShareDialog(activityProvider.requireActivity())
        shareDialog.show(content)
    }
}
