/*
 * Decorates a TiktokLoginViewModel.Navigator. Each navigateToTiktokLogin call first reports
 * "TiktokLogin" to the forward navigation tracker, then delegates and returns the wrapped
 * navigator's result unchanged.
 */
package live.bunch.viewmodel.onboarding.auth

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.TiktokLoginResult
import live.bunch.viewmodel.navigation.NavigationResult

class TiktokLoginViewModelWithMetricsNavigator(
    private val original: TiktokLoginViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : TiktokLoginViewModel.Navigator {
    override suspend fun navigateToTiktokLogin(): NavigationResult<TiktokLoginResult> {
        forwardNavigationTracker.navigatingTo("TiktokLogin")
        return original.navigateToTiktokLogin()
    }

}
