/*
 * Wraps the report-reason text-entry navigator so that each forward navigation is first reported
 * to the tracker as "ReportReasonTextEntry". It then delegates with the same name and source and
 * returns the wrapped result.
 */
package live.bunch.viewmodel.reporting

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

internal class ReportReasonTextEntryViewModelWithMetricsNavigator(
    private val original: ReportReasonTextEntryViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : ReportReasonTextEntryViewModel.Navigator {

  override suspend fun navigateToReportReasonTextEntry(
      name: String,
      source: ReportReasonPickerViewModel.Source
  ): NavigationResult<String> {
    forwardNavigationTracker.navigatingTo("ReportReasonTextEntry")
    return original.navigateToReportReasonTextEntry(name, source)
  }
}
