/*
 * Builds the ConfirmReturnToHomeViewModel navigator by handing the NavigatorSet's
 * confirmReturnToHome entry and the ForwardNavigationTracker to wrapNavigator.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.party.dialogs.ConfirmReturnToHomeViewModel
import live.bunch.viewmodel.wrapNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConfirmReturnToHomeNavigatorFactory : (Scope, ParametersHolder) -> ConfirmReturnToHomeViewModel.Navigator {
    /**
     * Because the object has a function type, it can serve directly as a Koin definition, and each
     * call resolves both dependencies from the given scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ConfirmReturnToHomeViewModel.Navigator {
        return wrapNavigator(
            scope.get<NavigatorSet>().confirmReturnToHome,
            scope.get<ForwardNavigationTracker>(),
        )
    }
}
