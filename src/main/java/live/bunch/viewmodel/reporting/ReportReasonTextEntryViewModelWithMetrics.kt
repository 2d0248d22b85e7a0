/*
 * Wraps a report-reason text-entry view model so that each text change, submit tap or cancel tap
 * is first logged to the user action tracker and then passed to the wrapped model. The
 * submit-enabled state is forwarded unchanged.
 */
package live.bunch.viewmodel.reporting

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

internal class ReportReasonTextEntryViewModelWithMetrics(
    private val original: ReportReasonTextEntryViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : ReportReasonTextEntryViewModel, ScreenMetadataProvider {
  /**
   * With parentPath "Report" this is "Report.ReportReasonTextEntry", so the metadata gets the name
   * "ReportReasonTextEntry" and the first segment "Report". An empty parent gives
   * "ReportReasonTextEntry" for both.
   */
  private val path =
      if (parentPath.isEmpty()) "ReportReasonTextEntry" else "$parentPath.ReportReasonTextEntry"

  private val submitEnabled: Flow<Boolean> by lazy {
    original.isSubmitEnabled().map { it }
  }

  /**
   * This must come after path, because the metadata getter reads path and the properties are
   * initialized in declaration order.
   */
  init {
    (original as? ScreenMetadataAware)?.setMetadata(metadata)
  }

  override val metadata: ScreenMetadata
    get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

  override fun isSubmitEnabled(): Flow<Boolean> = submitEnabled

  override fun onTextChanged(text: String?) {
    userActionTracker.userPerformedAction(metadata, "$path.Text", UserActionVerb.CHANGED)
    original.onTextChanged(text)
  }

  override fun onSubmitTapped() {
    userActionTracker.userPerformedAction(metadata, "$path.Submit", UserActionVerb.TAPPED)
    original.onSubmitTapped()
  }

  override fun onCancelTapped() {
    userActionTracker.userPerformedAction(metadata, "$path.Cancel", UserActionVerb.TAPPED)
    original.onCancelTapped()
  }
}
