/*
 * Builds the FacebookLoginViewModel navigator as a function that a Koin definition can call with
 * its scope.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.wrapNavigator
import live.bunch.viewmodel.onboarding.auth.FacebookLoginViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FacebookLoginNavigator :
    (Scope, ParametersHolder) -> FacebookLoginViewModel.Navigator {
    /**
     * The facebookLogin entry of NavigatorSet is combined with ForwardNavigationTracker by
     * wrapNavigator, and the result is returned.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): FacebookLoginViewModel.Navigator =
        wrapNavigator(scope.get<NavigatorSet>().facebookLogin, scope.get<ForwardNavigationTracker>())
}
