/*
 * Gives BunchDiscordViewModel its navigator by passing the bunchDiscordNavigator entry of the
 * scope's NavigatorSet, with the tracker, through wrapNavigator.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.wrapNavigator
import live.bunch.viewmodel.profile.BunchDiscordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BunchDiscordNavigator :
    (Scope, ParametersHolder) -> BunchDiscordViewModel.Navigator {
    /**
     * Both lookups run on each call, so every call uses whatever instances the scope holds then.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): BunchDiscordViewModel.Navigator =
        wrapNavigator(scope.get<NavigatorSet>().bunchDiscordNavigator, scope.get<ForwardNavigationTracker>())
}
