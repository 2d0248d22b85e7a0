/*
 * Builds the navigator for the dialog that confirms discarding home customizations. The
 * confirmDiscardCustomizations entry of NavigatorSet and the ForwardNavigationTracker are both
 * resolved from the Koin scope and passed to wrapNavigator.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.space.change_home.dialogs.ConfirmDiscardCustomizationsViewModel
import live.bunch.viewmodel.wrapNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConfirmDiscardCustomizationsNavigatorDefinition :
    (Scope, ParametersHolder) -> ConfirmDiscardCustomizationsViewModel.Navigator {
    /**
     * A missing NavigatorSet or tracker definition in the scope makes this lookup fail.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ConfirmDiscardCustomizationsViewModel.Navigator =
        wrapNavigator(scope.get<NavigatorSet>().confirmDiscardCustomizations, scope.get<ForwardNavigationTracker>())
}
