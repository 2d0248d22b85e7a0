/*
 * Gives the space-permission-denied error dialog its navigator by choosing
 * spacePermissionDeniedError from the scope's NavigatorSet and passing it, along with
 * ForwardNavigationTracker, through wrapNavigator. Being a function type, the object serves
 * directly as a factory.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.wrapNavigator
import live.bunch.viewmodel.dialogs.errors.SpacePermissionDeniedErrorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SpacePermissionDeniedErrorNavigatorFactory :
    (Scope, ParametersHolder) -> SpacePermissionDeniedErrorViewModel.Navigator {

    /**
     * Every call repeats both lookups in the scope it receives; a missing definition makes Koin
     * throw here.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SpacePermissionDeniedErrorViewModel.Navigator =
        wrapNavigator(
            navigator = scope.get<NavigatorSet>().spacePermissionDeniedError,
            forwardNavigationTracker = scope.get<ForwardNavigationTracker>(),
        )
}
