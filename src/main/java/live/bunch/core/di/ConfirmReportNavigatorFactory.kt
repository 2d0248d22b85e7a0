/*
 * Builds the navigator for ConfirmReportViewModel by passing the confirmReport entry of the
 * scope's NavigatorSet, together with the scope's ForwardNavigationTracker, through wrapNavigator.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.user_profile.dialogs.ConfirmReportViewModel
import live.bunch.viewmodel.wrapNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition that wraps the [NavigatorSet.confirmReport] with the
 * [ForwardNavigationTracker].
 */
internal object ConfirmReportNavigatorFactory : (Scope, ParametersHolder) -> ConfirmReportViewModel.Navigator {
    /**
     * Both dependencies come from the scope handed to invoke, so they must be defined there before
     * this runs, or Koin's get throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConfirmReportViewModel.Navigator =
        wrapNavigator(scope.get<NavigatorSet>().confirmReport, scope.get<ForwardNavigationTracker>())
}
