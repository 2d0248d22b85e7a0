/*
 * Joins the Snapchat share view model's navigator contract to the shared third-party profile
 * sharing base, adding no members of its own.
 */
package live.bunch.app.navigation

import android.content.Context
import live.bunch.core.ActivityProvider
import live.bunch.viewmodel.friends.ShareSnapchatViewModel

class ShareToSnapchatNavigator(private val context: Context, activityProvider: ActivityProvider) : ShareSnapchatViewModel.Navigator, ShareProfileToThirdPartyNavigator(activityProvider)
