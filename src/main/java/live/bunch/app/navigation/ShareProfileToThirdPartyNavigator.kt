/*
 * Base class holding the ActivityProvider shared by third-party share navigators.
 */
package live.bunch.app.navigation

import live.bunch.core.ActivityProvider

abstract class ShareProfileToThirdPartyNavigator(
    val activityProvider: ActivityProvider
)
