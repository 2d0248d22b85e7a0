/*
 * Creates the navigator for NotificationPermissionRequiredViewModel from
 * NavigatorSet.notificationPermissionRequired and the ForwardNavigationTracker, combined by
 * wrapNavigator.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.dialogs.errors.NotificationPermissionRequiredViewModel
import live.bunch.viewmodel.wrapNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationPermissionRequiredNavigatorFactory : (Scope, ParametersHolder) -> NotificationPermissionRequiredViewModel.Navigator {
    override fun invoke(scope: Scope, params: ParametersHolder): NotificationPermissionRequiredViewModel.Navigator {
        // Each invocation makes fresh scope lookups, and if NavigatorSet or
        // ForwardNavigationTracker has no definition in the scope, Koin throws instead of
        // returning a navigator.
        return wrapNavigator(
            scope.get<NavigatorSet>().notificationPermissionRequired,
            scope.get<ForwardNavigationTracker>()
        )
    }
}
