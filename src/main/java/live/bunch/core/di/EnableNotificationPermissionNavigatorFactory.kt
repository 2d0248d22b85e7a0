/*
 * Resolves the EnableNotificationPermissionViewModel navigator from the NavigatorSet entry named
 * promptEnablePermissionDialog and wraps it with the scope's ForwardNavigationTracker.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.dialogs.EnableNotificationPermissionViewModel
import live.bunch.viewmodel.wrapNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EnableNotificationPermissionNavigatorFactory : (Scope, ParametersHolder) -> EnableNotificationPermissionViewModel.Navigator {
    override fun invoke(scope: Scope, params: ParametersHolder): EnableNotificationPermissionViewModel.Navigator {
        // The NavigatorSet property name does not follow the view model's name, so this lookup is
        // where the two are tied together.
        return wrapNavigator(
            scope.get<NavigatorSet>().promptEnablePermissionDialog,
            scope.get<ForwardNavigationTracker>()
        )
    }
}
