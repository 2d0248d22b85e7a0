/*
 * Builds the ConfirmLeaveViewModel navigator as a function that a Koin definition can call with
 * its scope and parameter holder.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.wrapNavigator
import live.bunch.viewmodel.dialogs.confirm_leave.ConfirmLeaveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConfirmLeaveNavigator :
    (Scope, ParametersHolder) -> ConfirmLeaveViewModel.Navigator {
    /**
     * The confirmLeave entry of NavigatorSet is combined with ForwardNavigationTracker by
     * wrapNavigator, and the result is returned.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): ConfirmLeaveViewModel.Navigator =
        wrapNavigator(scope.get<NavigatorSet>().confirmLeave, scope.get<ForwardNavigationTracker>())
}
