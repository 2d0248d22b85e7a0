/*
 * Decorates a Facebook navigator so each forward navigation is reported to the tracker before the
 * real navigation runs.
 */
package live.bunch.viewmodel.friends

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.URL

class ShareFacebookViewModelWithMetricsNavigator (
    private val original: ShareFacebookViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : ShareFacebookViewModel.Navigator {
    override fun navigateToFacebook(url: URL, myUsername: String) {
        // Reported first, so the event is recorded even if the wrapped navigator then throws.
        forwardNavigationTracker.navigatingTo("ShareFacebook")
        original.navigateToFacebook(url, myUsername)
    }
}
