/*
 * Supplies the navigator for ConfirmResetSpaceCustomizationsViewModel, built by wrapNavigator from
 * the confirmResetSpaceCustomizations entry of the scope's NavigatorSet and the scope's
 * ForwardNavigationTracker.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.space.customize_home.dialogs.ConfirmResetSpaceCustomizationsViewModel
import live.bunch.viewmodel.wrapNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConfirmResetSpaceCustomizationsNavigatorFactory : (Scope, ParametersHolder) -> ConfirmResetSpaceCustomizationsViewModel.Navigator {
    override fun invoke(scope: Scope, params: ParametersHolder): ConfirmResetSpaceCustomizationsViewModel.Navigator {
        // Both dependencies are looked up in the calling scope on each invocation, so Koin throws
        // if either has no definition there.
        return wrapNavigator(
            scope.get<NavigatorSet>().confirmResetSpaceCustomizations,
            scope.get<ForwardNavigationTracker>()
        )
    }
}
