/*
 * Decorates another UserProfileViewModel.Navigator and records a forward-navigation metric before
 * it delegates each profile navigation with unchanged arguments.
 */
package live.bunch.viewmodel.user_profile

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.AccountId

class UserProfileViewModelWithMetricsNavigator(
    private val original: UserProfileViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : UserProfileViewModel.Navigator {

    override fun navigateToProfile(userId: AccountId, launchContext: UserProfileLaunchContext) {
        // This runs before delegating, so the metric is recorded even if the wrapped navigation
        // throws.
        forwardNavigationTracker.navigatingTo("UserProfile")
        original.navigateToProfile(userId, launchContext)
    }
}
