/*
 * Supplies YouTubePrivacyPolicyViewModel with its navigator, which wrapNavigator makes from
 * NavigatorSet.youTubePrivacyPolicy and the ForwardNavigationTracker resolved in the same scope.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.wrapNavigator
import live.bunch.viewmodel.youtube.YouTubePrivacyPolicyViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object YouTubePrivacyPolicyNavigatorFactory : (Scope, ParametersHolder) -> YouTubePrivacyPolicyViewModel.Navigator {
    override fun invoke(scope: Scope, params: ParametersHolder): YouTubePrivacyPolicyViewModel.Navigator {
        // NavigatorSet is looked up first and the tracker second, because Kotlin evaluates
        // arguments left to right.
        return wrapNavigator(
            scope.get<NavigatorSet>().youTubePrivacyPolicy,
            scope.get<ForwardNavigationTracker>(),
        )
    }
}
