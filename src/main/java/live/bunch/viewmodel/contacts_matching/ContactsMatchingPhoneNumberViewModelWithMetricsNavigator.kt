/*
 * Wraps another navigator for the phone-number screen, recording the forward navigation with the
 * tracker, then returning the wrapped navigator's result unchanged.
 */
package live.bunch.viewmodel.contacts_matching

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class ContactsMatchingPhoneNumberViewModelWithMetricsNavigator(
    private val original: ContactsMatchingPhoneNumberViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : ContactsMatchingPhoneNumberViewModel.Navigator {
    override suspend fun navigateToContactsMatchingPhoneNumber(): NavigationResult<String> {
        // Tracking happens before the delegate suspends, so it is recorded even if that navigation
        // never completes.
        forwardNavigationTracker.navigatingTo("ContactsMatchingPhoneNumber")
        return original.navigateToContactsMatchingPhoneNumber()
    }
}
