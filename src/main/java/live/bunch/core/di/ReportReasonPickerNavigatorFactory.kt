/*
 * Builds the navigator for ReportReasonPickerViewModel by passing the reportReasonPicker entry of
 * the scope's NavigatorSet, together with the scope's ForwardNavigationTracker, through
 * wrapNavigator.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.reporting.ReportReasonPickerViewModel
import live.bunch.viewmodel.wrapNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition that wraps the [NavigatorSet.reportReasonPicker] with the
 * [ForwardNavigationTracker].
 */
internal object ReportReasonPickerNavigatorFactory : (Scope, ParametersHolder) -> ReportReasonPickerViewModel.Navigator {
    /**
     * Each call fetches both dependencies from the supplied scope, and a missing definition for
     * either one makes Koin's get throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReportReasonPickerViewModel.Navigator =
        wrapNavigator(scope.get<NavigatorSet>().reportReasonPicker, scope.get<ForwardNavigationTracker>())
}
