/*
 * Produces the navigator for the space-not-found error dialog. When invoked with a Koin scope, it
 * looks up NavigatorSet, picks spaceNotFoundError, pairs it with ForwardNavigationTracker and lets
 * wrapNavigator build the returned navigator.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.wrapNavigator
import live.bunch.viewmodel.dialogs.errors.SpaceNotFoundErrorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SpaceNotFoundErrorNavigatorFactory :
    (Scope, ParametersHolder) -> SpaceNotFoundErrorViewModel.Navigator {

    /**
     * Lookups happen on each call, not once per object; Koin throws when either definition is
     * missing.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SpaceNotFoundErrorViewModel.Navigator =
        wrapNavigator(
            navigator = scope.get<NavigatorSet>().spaceNotFoundError,
            forwardNavigationTracker = scope.get<ForwardNavigationTracker>(),
        )
}
