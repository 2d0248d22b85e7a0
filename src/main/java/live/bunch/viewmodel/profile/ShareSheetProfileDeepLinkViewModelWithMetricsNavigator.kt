/*
 * Navigator decorator that records a forward navigation to "ShareSheetProfileDeepLink" with the
 * tracker, then passes the same link and username to the wrapped navigator.
 */
package live.bunch.viewmodel.profile

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.URL

public class ShareSheetProfileDeepLinkViewModelWithMetricsNavigator(
    private val original: ShareSheetProfileDeepLinkViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
):
        ShareSheetProfileDeepLinkViewModel.Navigator {
    override fun navigateToShareSheetProfileDeepLink(deepLink: URL, myUsername: String) {
        // The event is recorded before delegating, so it is logged even if the wrapped navigation
        // throws.
        forwardNavigationTracker.navigatingTo("ShareSheetProfileDeepLink")
        original.navigateToShareSheetProfileDeepLink(deepLink, myUsername)
    }
}
