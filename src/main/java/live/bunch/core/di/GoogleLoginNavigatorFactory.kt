/*
 * Builds the GoogleLoginViewModel navigator by combining NavigatorSet.googleLoginNavigator with
 * the ForwardNavigationTracker through wrapNavigator.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.onboarding.auth.GoogleLoginViewModel
import live.bunch.viewmodel.wrapNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GoogleLoginNavigatorFactory : (Scope, ParametersHolder) -> GoogleLoginViewModel.Navigator {
    override fun invoke(scope: Scope, params: ParametersHolder): GoogleLoginViewModel.Navigator {
        // Both lookups use the scope Koin passes to invoke, so the result depends on which scope
        // the view model is created in.
        return wrapNavigator(
            scope.get<NavigatorSet>().googleLoginNavigator,
            scope.get<ForwardNavigationTracker>(),
        )
    }
}
