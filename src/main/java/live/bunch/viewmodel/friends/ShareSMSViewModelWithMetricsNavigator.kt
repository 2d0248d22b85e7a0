/*
 * Decorates an SMS navigator so both navigation paths report to the tracker before delegating with
 * unchanged arguments.
 */
package live.bunch.viewmodel.friends

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.Contact
import live.bunch.model.URL

class ShareSMSViewModelWithMetricsNavigator (
    private val original: ShareSMSViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : ShareSMSViewModel.Navigator {
    override fun navigateToSMS(url: URL, myUsername: String) {
        // Reported first, so the event is recorded even if the wrapped navigator then throws.
        forwardNavigationTracker.navigatingTo("ShareSMS")
        original.navigateToSMS(url, myUsername)
    }
    override fun navigateToInviteContact(contact: Contact, myProfileUrl: URL, myUsername: String) {
        // Reports the same "ShareSMS" name as navigateToSMS, so metrics cannot tell a contact
        // invite from a plain SMS share.
        forwardNavigationTracker.navigatingTo("ShareSMS")
        original.navigateToInviteContact(contact, myProfileUrl, myUsername)
    }
}
