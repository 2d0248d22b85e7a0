/*
 * Gives BunchInstagramViewModel its navigator by passing the bunchInstagramNavigator entry of the
 * scope's NavigatorSet, with the tracker, through wrapNavigator.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.wrapNavigator
import live.bunch.viewmodel.profile.BunchInstagramViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BunchInstagramNavigator :
    (Scope, ParametersHolder) -> BunchInstagramViewModel.Navigator {
    /**
     * Both lookups run on each call, so every call uses whatever instances the scope holds then.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): BunchInstagramViewModel.Navigator =
        wrapNavigator(scope.get<NavigatorSet>().bunchInstagramNavigator, scope.get<ForwardNavigationTracker>())
}
