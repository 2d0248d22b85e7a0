/*
 * Resolves the club details view model's navigator by wrapping the clubDetails entry of
 * NavigatorSet with the ForwardNavigationTracker, both taken from the Koin scope.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.clubs.ClubDetailsViewModel
import live.bunch.viewmodel.wrapNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Being a function object, it can be handed to Koin wherever a definition lambda is expected.
 */
internal object ClubDetailsNavigatorDefinition : (Scope, ParametersHolder) -> ClubDetailsViewModel.Navigator {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ClubDetailsViewModel.Navigator =
        wrapNavigator(scope.get<NavigatorSet>().clubDetails, scope.get<ForwardNavigationTracker>())
}
