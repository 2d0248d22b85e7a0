/*
 * Shares a link through the Facebook Messenger dialog. The URL's path is parsed into an Android
 * Uri and wrapped in ShareLinkContent. A MessageDialog, bound to the current activity from the
 * inherited ActivityProvider, then shows it.
 */
package live.bunch.app.navigation

import android.net.Uri
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.MessageDialog
import live.bunch.core.ActivityProvider
import live.bunch.model.URL
import live.bunch.viewmodel.friends.ShareFBMessengerViewModel

internal class ShareToFBMessengerNavigator(
    activityProvider: ActivityProvider
) : ShareProfileToThirdPartyNavigator(activityProvider), ShareFBMessengerViewModel.Navigator {
    override fun navigateToFBMessenger(url: URL, myUsername: String) {
        val content = ShareLinkContent.Builder()
            .setContentUrl(Uri.parse(url.path))
            .build()

        val shareDialog = MessageDialog(activityProvider.requireActivity())
        shareDialog.show(content)
    }
}
