/*
 * Decorates a Messenger navigator so each forward navigation is reported to the tracker before the
 * real navigation runs.
 */
package live.bunch.viewmodel.friends

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.URL

class ShareFBMessengerViewModelWithMetricsNavigator (
    private val original: ShareFBMessengerViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : ShareFBMessengerViewModel.Navigator {
    override fun navigateToFBMessenger(url: URL, myUsername: String) {
        // Reported first, so the event is recorded even if the wrapped navigator then throws.
        forwardNavigationTracker.navigatingTo("ShareFBMessenger")
        original.navigateToFBMessenger(url, myUsername)
    }
}
