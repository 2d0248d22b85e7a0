/*
 * Wraps the confirm-code navigator so each forward navigation to this screen is reported to
 * ForwardNavigationTracker, then returns the wrapped navigator's result unchanged.
 */
package live.bunch.viewmodel.contacts_matching

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class ContactsMatchingConfirmCodeViewModelWithMetricsNavigator (
    private val original: ContactsMatchingConfirmCodeViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : ContactsMatchingConfirmCodeViewModel.Navigator {
    override suspend fun navigateToContactsMatchingConfirmCode(phoneNumber: String): NavigationResult<Boolean> {
        // Recorded before the suspend call, so it is logged even if the navigation fails or is
        // cancelled.
        forwardNavigationTracker.navigatingTo("ContactsMatchingConfirmCode")
        return original.navigateToContactsMatchingConfirmCode(phoneNumber)
    }
}
