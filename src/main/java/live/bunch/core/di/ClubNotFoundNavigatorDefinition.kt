/*
 * Supplies the club-not-found error view model with its navigator. It wraps the clubNotFound entry
 * of the scope's NavigatorSet together with the ForwardNavigationTracker through wrapNavigator.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.clubs.ClubNotFoundErrorViewModel
import live.bunch.viewmodel.wrapNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ClubNotFoundNavigatorDefinition : (Scope, ParametersHolder) -> ClubNotFoundErrorViewModel.Navigator {
    /**
     * The result is the return value of wrapNavigator, typed as this view model's Navigator.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ClubNotFoundErrorViewModel.Navigator =
        wrapNavigator(scope.get<NavigatorSet>().clubNotFound, scope.get<ForwardNavigationTracker>())
}
