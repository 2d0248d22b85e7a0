/*
 * Supplies the navigator for the edit-club retry error view model. It wraps the editClubRetryError
 * entry of NavigatorSet with the ForwardNavigationTracker, both looked up in the Koin scope, via
 * wrapNavigator.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.clubs.EditClubRetryErrorViewModel
import live.bunch.viewmodel.wrapNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EditClubRetryErrorNavigatorDefinition : (Scope, ParametersHolder) -> EditClubRetryErrorViewModel.Navigator {
    /**
     * Each invocation repeats both scope lookups before wrapping.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): EditClubRetryErrorViewModel.Navigator =
        wrapNavigator(scope.get<NavigatorSet>().editClubRetryError, scope.get<ForwardNavigationTracker>())
}
