/*
 * Builds the YouTubeInfoViewModel navigator by giving NavigatorSet.youTubeInfo and the
 * ForwardNavigationTracker to wrapNavigator.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.wrapNavigator
import live.bunch.viewmodel.youtube.YouTubeInfoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object YouTubeInfoNavigatorFactory : (Scope, ParametersHolder) -> YouTubeInfoViewModel.Navigator {
    override fun invoke(scope: Scope, params: ParametersHolder): YouTubeInfoViewModel.Navigator {
        // Both arguments are resolved from the same scope that Koin supplies, and a missing
        // definition for either makes the resolution throw.
        return wrapNavigator(
            scope.get<NavigatorSet>().youTubeInfo,
            scope.get<ForwardNavigationTracker>(),
        )
    }
}
