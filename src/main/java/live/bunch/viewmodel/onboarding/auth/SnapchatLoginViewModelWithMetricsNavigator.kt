/*
 * Decorates a SnapchatLoginViewModel.Navigator. Each navigateToSnapchatLogin call first reports
 * "SnapchatLogin" to the forward navigation tracker, then delegates and returns the wrapped
 * navigator's result unchanged.
 */
package live.bunch.viewmodel.onboarding.auth

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.SnapchatLoginResult
import live.bunch.viewmodel.navigation.NavigationResult

class SnapchatLoginViewModelWithMetricsNavigator(
    private val original: SnapchatLoginViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : SnapchatLoginViewModel.Navigator {
    override suspend fun navigateToSnapchatLogin(): NavigationResult<SnapchatLoginResult> {
        forwardNavigationTracker.navigatingTo("SnapchatLogin")
        return original.navigateToSnapchatLogin()
    }

}
