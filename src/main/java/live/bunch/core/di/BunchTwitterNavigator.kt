/*
 * Gives BunchTwitterViewModel its navigator by passing the bunchTwitterNavigator entry of the
 * scope's NavigatorSet, with the tracker, through wrapNavigator.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.wrapNavigator
import live.bunch.viewmodel.profile.BunchTwitterViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BunchTwitterNavigator :
    (Scope, ParametersHolder) -> BunchTwitterViewModel.Navigator {
    /**
     * Both lookups run on each call, so every call uses whatever instances the scope holds then.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): BunchTwitterViewModel.Navigator =
        wrapNavigator(scope.get<NavigatorSet>().bunchTwitterNavigator, scope.get<ForwardNavigationTracker>())
}
