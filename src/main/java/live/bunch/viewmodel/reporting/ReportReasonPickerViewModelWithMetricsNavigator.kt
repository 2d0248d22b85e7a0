/*
 * Wraps another ReportReasonPicker navigator: each call first tells the forward navigation tracker
 * it is going to "ReportReasonPicker", then suspends on the wrapped navigator with the same name
 * and source and returns its result unchanged.
 */
package live.bunch.viewmodel.reporting

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.ReportReason
import live.bunch.viewmodel.navigation.NavigationResult

class ReportReasonPickerViewModelWithMetricsNavigator(
  private val original: ReportReasonPickerViewModel.Navigator,
  private val forwardNavigationTracker: ForwardNavigationTracker,
) : ReportReasonPickerViewModel.Navigator {
  override suspend fun navigateToReportReasonPicker(
    name: String,
    source: ReportReasonPickerViewModel.Source
  ): NavigationResult<ReportReason> {
    forwardNavigationTracker.navigatingTo("ReportReasonPicker")
    return original.navigateToReportReasonPicker(name, source)
  }
}
