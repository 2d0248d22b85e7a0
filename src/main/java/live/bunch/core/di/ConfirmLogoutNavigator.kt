/*
 * Builds the ConfirmLogoutViewModel navigator as a function that a Koin definition can call with
 * its scope and parameter holder.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.wrapNavigator
import live.bunch.viewmodel.settings.ConfirmLogoutViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConfirmLogoutNavigator :
    (Scope, ParametersHolder) -> ConfirmLogoutViewModel.Navigator {
    /**
     * The confirmLogoutNavigator entry of NavigatorSet is combined with ForwardNavigationTracker
     * by wrapNavigator, and the result is returned.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): ConfirmLogoutViewModel.Navigator =
        wrapNavigator(scope.get<NavigatorSet>().confirmLogoutNavigator, scope.get<ForwardNavigationTracker>())
}
