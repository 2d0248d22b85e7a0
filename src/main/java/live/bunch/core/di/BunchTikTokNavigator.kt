/*
 * Gives BunchTikTokViewModel its navigator by passing the bunchTikTokNavigator entry of the
 * scope's NavigatorSet, with the tracker, through wrapNavigator.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.wrapNavigator
import live.bunch.viewmodel.profile.BunchTikTokViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BunchTikTokNavigator :
    (Scope, ParametersHolder) -> BunchTikTokViewModel.Navigator {
    /**
     * Both lookups run on each call, so every call uses whatever instances the scope holds then.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): BunchTikTokViewModel.Navigator =
        wrapNavigator(scope.get<NavigatorSet>().bunchTikTokNavigator, scope.get<ForwardNavigationTracker>())
}
