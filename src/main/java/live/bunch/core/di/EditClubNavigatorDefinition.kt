/*
 * Builds the edit-club view model's navigator by handing the editClub entry of the scope's
 * NavigatorSet and the ForwardNavigationTracker to wrapNavigator.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.clubs.EditClubViewModel
import live.bunch.viewmodel.wrapNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implementing the function type lets Koin call this object directly as a definition.
 */
internal object EditClubNavigatorDefinition : (Scope, ParametersHolder) -> EditClubViewModel.Navigator {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EditClubViewModel.Navigator =
        wrapNavigator(scope.get<NavigatorSet>().editClub, scope.get<ForwardNavigationTracker>())
}
