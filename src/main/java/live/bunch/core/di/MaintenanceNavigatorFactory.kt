/*
 * Builds the navigator for MaintenanceViewModel by passing the maintenance entry of the scope's
 * NavigatorSet, together with the scope's ForwardNavigationTracker, through wrapNavigator.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.unavailability.MaintenanceViewModel
import live.bunch.viewmodel.wrapNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition that wraps the [NavigatorSet.maintenance] with the
 * [ForwardNavigationTracker].
 */
internal object MaintenanceNavigatorFactory : (Scope, ParametersHolder) -> MaintenanceViewModel.Navigator {
    /**
     * NavigatorSet and ForwardNavigationTracker are fetched from the given scope on each call, and
     * a missing definition for either makes Koin's get throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MaintenanceViewModel.Navigator =
        wrapNavigator(scope.get<NavigatorSet>().maintenance, scope.get<ForwardNavigationTracker>())
}
