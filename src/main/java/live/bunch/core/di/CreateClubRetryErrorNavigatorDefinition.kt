/*
 * Provides the navigator for the retry error shown around club creation. It passes the
 * createClubRetryError entry of NavigatorSet and the ForwardNavigationTracker, both from the
 * scope, to wrapNavigator.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.clubs.CreateClubRetryErrorViewModel
import live.bunch.viewmodel.wrapNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CreateClubRetryErrorNavigatorDefinition : (Scope, ParametersHolder) -> CreateClubRetryErrorViewModel.Navigator {
    /**
     * Resolution fails if the scope cannot supply either dependency.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CreateClubRetryErrorViewModel.Navigator =
        wrapNavigator(scope.get<NavigatorSet>().createClubRetryError, scope.get<ForwardNavigationTracker>())
}
