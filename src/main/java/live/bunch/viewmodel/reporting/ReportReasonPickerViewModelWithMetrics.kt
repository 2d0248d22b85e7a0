/*
 * Decorates another picker view model so every tap is reported to the user action tracker and then
 * forwarded unchanged. Each action name is this screen's dotted path plus a button suffix, and
 * every report carries the same screen metadata built from the instance id and that path. A
 * wrapped model that is ScreenMetadataAware receives the metadata at construction.
 */
package live.bunch.viewmodel.reporting

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.ReportReason

class ReportReasonPickerViewModelWithMetrics(
  private val original: ReportReasonPickerViewModel,
  private val userActionTracker: UserActionTracker,
  private val instanceId: Int,
  parentPath: String
) : ReportReasonPickerViewModel, ScreenMetadataProvider {
  /**
   * With parentPath "Settings" this gives "Settings.ReportReasonPicker"; an empty parent gives
   * just "ReportReasonPicker".
   */
  private val path: String = if (parentPath.isEmpty()) {
    "ReportReasonPicker"
  } else {
    "$parentPath.ReportReasonPicker"
  }

  /**
   * Must stay below the path initializer, because metadata reads path, which would not yet be set
   * if this block ran first.
   */
  init {
    (original as? ScreenMetadataAware)?.setMetadata(metadata)
  }

  /**
   * Rebuilt on each read from the last and first path segments: "A.B.ReportReasonPicker" gives
   * "ReportReasonPicker" and "A", while no parent gives "ReportReasonPicker" for both.
   */
  override val metadata get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

  /**
   * Read from the wrapped model once, on first access; later reads return this copy.
   */
  private val copiedItems: List<ReportReason> by lazy { original.items.toList() }
  override val items: List<ReportReason>
    get() = copiedItems

  override fun onAnnoyingMeTapped() {
    // The action is tracked before delegating, so it is recorded even if the wrapped handler
    // throws.
    userActionTracker.userPerformedAction(metadata, "$path.AnnoyingMe", UserActionVerb.TAPPED)
    original.onAnnoyingMeTapped()
  }

  override fun onSpamTapped() {
    userActionTracker.userPerformedAction(metadata, "$path.Spam", UserActionVerb.TAPPED)
    original.onSpamTapped()
  }

  override fun onAbuseTapped() {
    userActionTracker.userPerformedAction(metadata, "$path.Abuse", UserActionVerb.TAPPED)
    original.onAbuseTapped()
  }

  override fun onImpersonationTapped() {
    userActionTracker.userPerformedAction(metadata, "$path.Impersonation", UserActionVerb.TAPPED)
    original.onImpersonationTapped()
  }

  override fun onSelfHarmTapped() {
    userActionTracker.userPerformedAction(metadata, "$path.SelfHarm", UserActionVerb.TAPPED)
    original.onSelfHarmTapped()
  }

  override fun onSexualTapped() {
    userActionTracker.userPerformedAction(metadata, "$path.Sexual", UserActionVerb.TAPPED)
    original.onSexualTapped()
  }

  override fun onHateSpeechTapped() {
    userActionTracker.userPerformedAction(metadata, "$path.HateSpeech", UserActionVerb.TAPPED)
    original.onHateSpeechTapped()
  }

  override fun onOtherTapped() {
    userActionTracker.userPerformedAction(metadata, "$path.Other", UserActionVerb.TAPPED)
    original.onOtherTapped()
  }

  override fun onCancelTapped() {
    userActionTracker.userPerformedAction(metadata, "$path.Cancel", UserActionVerb.TAPPED)
    original.onCancelTapped()
  }
}
