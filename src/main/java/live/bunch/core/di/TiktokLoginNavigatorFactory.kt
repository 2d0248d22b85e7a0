/*
 * Supplies TiktokLoginViewModel with a navigator that wraps NavigatorSet.tiktokLoginNavigator
 * together with the scope's ForwardNavigationTracker.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.onboarding.auth.TiktokLoginViewModel
import live.bunch.viewmodel.wrapNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TiktokLoginNavigatorFactory : (Scope, ParametersHolder) -> TiktokLoginViewModel.Navigator {
    override fun invoke(scope: Scope, params: ParametersHolder): TiktokLoginViewModel.Navigator {
        // The function type this object implements fixes the result type, so wrapNavigator must
        // yield a TiktokLoginViewModel.Navigator here.
        return wrapNavigator(
            scope.get<NavigatorSet>().tiktokLoginNavigator,
            scope.get<ForwardNavigationTracker>(),
        )
    }
}
