/*
 * Wraps a Navigator so that each navigation to a status profile is reported to
 * ForwardNavigationTracker and then passed unchanged to the wrapped navigator.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.AccountId

class ViewStatusProfileViewModelWithMetricsNavigator(
    private val original: ViewStatusProfileViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : ViewStatusProfileViewModel.Navigator {
    override suspend fun navigateToViewStatusProfile(accountId: AccountId) {
        // The event is recorded before delegating, so it is logged even if the wrapped navigation
        // throws.
        forwardNavigationTracker.navigatingTo("ViewStatusProfile")
        original.navigateToViewStatusProfile(accountId)
    }
}
