/*
 * Builds the navigator for ReportReasonTextEntryViewModel by passing the reportReasonTextEntry
 * entry of the scope's NavigatorSet, together with the scope's ForwardNavigationTracker, through
 * wrapNavigator.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.reporting.ReportReasonTextEntryViewModel
import live.bunch.viewmodel.wrapNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition that wraps the [NavigatorSet.reportReasonTextEntry] with the
 * [ForwardNavigationTracker].
 */
internal object ReportReasonTextEntryNavigatorFactory : (Scope, ParametersHolder) -> ReportReasonTextEntryViewModel.Navigator {
    /**
     * NavigatorSet and ForwardNavigationTracker are resolved from the scope handed to invoke, so
     * that scope must hold both definitions, or Koin's get throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReportReasonTextEntryViewModel.Navigator =
        wrapNavigator(scope.get<NavigatorSet>().reportReasonTextEntry, scope.get<ForwardNavigationTracker>())
}
