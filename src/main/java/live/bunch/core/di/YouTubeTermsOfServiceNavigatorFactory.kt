/*
 * Creates the navigator for YouTubeTermsOfServiceViewModel by wrapping
 * NavigatorSet.youTubeTermsOfService with the scope's ForwardNavigationTracker.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.wrapNavigator
import live.bunch.viewmodel.youtube.YouTubeTermsOfServiceViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object YouTubeTermsOfServiceNavigatorFactory : (Scope, ParametersHolder) -> YouTubeTermsOfServiceViewModel.Navigator {
    override fun invoke(scope: Scope, params: ParametersHolder): YouTubeTermsOfServiceViewModel.Navigator {
        // The object holds no state of its own, so one instance can serve every scope that
        // resolves this navigator.
        return wrapNavigator(
            scope.get<NavigatorSet>().youTubeTermsOfService,
            scope.get<ForwardNavigationTracker>(),
        )
    }
}
