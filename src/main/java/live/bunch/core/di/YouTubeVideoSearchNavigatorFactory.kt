/*
 * Builds the YouTubeVideoSearchViewModel navigator from NavigatorSet.youTubeVideoSearch and the
 * ForwardNavigationTracker, joined through wrapNavigator.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.wrapNavigator
import live.bunch.viewmodel.youtube.YouTubeVideoSearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object YouTubeVideoSearchNavigatorFactory : (Scope, ParametersHolder) -> YouTubeVideoSearchViewModel.Navigator {
    override fun invoke(scope: Scope, params: ParametersHolder): YouTubeVideoSearchViewModel.Navigator {
        // Every call resolves both dependencies from the scope given to invoke and returns
        // wrapNavigator's result unchanged.
        return wrapNavigator(
            scope.get<NavigatorSet>().youTubeVideoSearch,
            scope.get<ForwardNavigationTracker>(),
        )
    }
}
