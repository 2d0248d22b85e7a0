/*
 * Builds the navigator for BunchUserOptionsViewModel by passing the userOptions entry of the
 * scope's NavigatorSet, together with the scope's ForwardNavigationTracker, through wrapNavigator.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.space.contextual_home.BunchUserOptionsViewModel
import live.bunch.viewmodel.wrapNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition that wraps the [NavigatorSet.userOptions] with the
 * [ForwardNavigationTracker].
 */
internal object BunchUserOptionsNavigatorFactory : (Scope, ParametersHolder) -> BunchUserOptionsViewModel.Navigator {
    /**
     * Both objects are looked up in the scope given here when invoke runs, so both must already be
     * registered there, or Koin's get throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): BunchUserOptionsViewModel.Navigator =
        wrapNavigator(scope.get<NavigatorSet>().userOptions, scope.get<ForwardNavigationTracker>())
}
