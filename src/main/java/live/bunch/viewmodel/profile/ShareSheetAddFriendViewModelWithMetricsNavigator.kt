/*
 * Navigator decorator that records a forward navigation to "ShareSheetAddFriend" with the tracker,
 * then passes the same link and username to the wrapped navigator.
 */
package live.bunch.viewmodel.profile

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.URL

public class ShareSheetAddFriendViewModelWithMetricsNavigator(
    private val original: ShareSheetAddFriendViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
):
        ShareSheetAddFriendViewModel.Navigator {
    override fun navigateToShareSheetAddFriend(deepLink: URL, myUsername: String) {
        // The event is recorded before delegating, so it is logged even if the wrapped navigation
        // throws.
        forwardNavigationTracker.navigatingTo("ShareSheetAddFriend")
        original.navigateToShareSheetAddFriend(deepLink, myUsername)
    }
}
