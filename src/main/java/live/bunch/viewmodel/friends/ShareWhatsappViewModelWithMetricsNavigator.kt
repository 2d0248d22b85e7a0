/*
 * Decorates a WhatsApp navigator so each forward navigation is reported to the tracker before the
 * real navigation runs.
 */
package live.bunch.viewmodel.friends

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.URL

class ShareWhatsappViewModelWithMetricsNavigator (
    private val original: ShareWhatsappViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : ShareWhatsappViewModel.Navigator {
    override fun navigateToWhatsapp(url: URL, myUsername: String) {
        // Reported first, so the event is recorded even if the wrapped navigator then throws.
        forwardNavigationTracker.navigatingTo("ShareWhatsapp")
        original.navigateToWhatsapp(url, myUsername)
    }
}
