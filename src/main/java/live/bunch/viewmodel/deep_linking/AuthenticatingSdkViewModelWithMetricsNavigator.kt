/*
 * Wraps an AuthenticatingSdkViewModel.Navigator so each navigateToAuthenticatingSdk call first
 * reports "AuthenticatingSdk" to the forward navigation tracker, then delegates with the same
 * session id and game key.
 */
package live.bunch.viewmodel.deep_linking

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.GameKey
import live.bunch.model.GameSessionId

public class AuthenticatingSdkViewModelWithMetricsNavigator(
    private val original: AuthenticatingSdkViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : AuthenticatingSdkViewModel.Navigator {
    override fun navigateToAuthenticatingSdk(gameSessionId: GameSessionId, gameKey: GameKey) {
        forwardNavigationTracker.navigatingTo("AuthenticatingSdk")
        original.navigateToAuthenticatingSdk(gameSessionId, gameKey)
    }
}
