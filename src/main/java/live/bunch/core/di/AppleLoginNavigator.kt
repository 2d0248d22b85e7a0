/*
 * Builds the AppleLoginViewModel navigator as a function that a Koin definition can call with its
 * scope.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.wrapNavigator
import live.bunch.viewmodel.onboarding.auth.AppleLoginViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppleLoginNavigator :
    (Scope, ParametersHolder) -> AppleLoginViewModel.Navigator {
    /**
     * NavigatorSet and ForwardNavigationTracker must both resolve from this scope, or Koin's get
     * throws.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): AppleLoginViewModel.Navigator =
        wrapNavigator(scope.get<NavigatorSet>().appleLogin, scope.get<ForwardNavigationTracker>())
}
