/*
 * Resolves the create-club view model's navigator from the createClub entry of NavigatorSet. That
 * entry is wrapped, together with the scope's ForwardNavigationTracker, by wrapNavigator.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.clubs.CreateClubViewModel
import live.bunch.viewmodel.wrapNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CreateClubNavigatorDefinition : (Scope, ParametersHolder) -> CreateClubViewModel.Navigator {
    /**
     * Both dependencies come from the same Koin scope on each call.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CreateClubViewModel.Navigator =
        wrapNavigator(scope.get<NavigatorSet>().createClub, scope.get<ForwardNavigationTracker>())
}
