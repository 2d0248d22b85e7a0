/*
 * Produces the navigator for ConfirmStopWatchingYouTubeViewModel by passing the
 * confirmStopWatchingYouTube entry of NavigatorSet and the ForwardNavigationTracker from the same
 * scope into wrapNavigator.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.wrapNavigator
import live.bunch.viewmodel.youtube.ConfirmStopWatchingYouTubeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConfirmStopWatchingYouTubeNavigatorFactory : (Scope, ParametersHolder) -> ConfirmStopWatchingYouTubeViewModel.Navigator {
    override fun invoke(scope: Scope, params: ParametersHolder): ConfirmStopWatchingYouTubeViewModel.Navigator {
        // The navigator is whatever wrapNavigator returns, and a missing definition for either
        // dependency fails the call.
        return wrapNavigator(
            scope.get<NavigatorSet>().confirmStopWatchingYouTube,
            scope.get<ForwardNavigationTracker>(),
        )
    }
}
