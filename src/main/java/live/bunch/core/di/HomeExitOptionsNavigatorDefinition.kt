/*
 * Produces the navigator for the home exit options dialog's view model. The homeExitOptions entry
 * of NavigatorSet and the ForwardNavigationTracker are both resolved from the scope and given to
 * wrapNavigator.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.party.dialogs.HomeExitOptionsViewModel
import live.bunch.viewmodel.wrapNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeExitOptionsNavigatorDefinition : (Scope, ParametersHolder) -> HomeExitOptionsViewModel.Navigator {
    /**
     * Either lookup fails if its type has no definition in the scope.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): HomeExitOptionsViewModel.Navigator =
        wrapNavigator(scope.get<NavigatorSet>().homeExitOptions, scope.get<ForwardNavigationTracker>())
}
