/*
 * Decorates the error-screen navigator so each navigation to it is first reported to the forward
 * navigation tracker under PhoneNumberTakenError; the phone number goes only to the wrapped
 * navigator.
 */
package live.bunch.viewmodel.contacts_matching

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

internal class PhoneNumberTakenErrorViewModelWithMetricsNavigator(
    private val original: PhoneNumberTakenErrorViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : PhoneNumberTakenErrorViewModel.Navigator {
    override suspend fun navigateToPhoneNumberTakenError(phoneNumber: String): NavigationResult<Unit> {
        forwardNavigationTracker.navigatingTo("PhoneNumberTakenError")
        return original.navigateToPhoneNumberTakenError(phoneNumber)
    }
}
