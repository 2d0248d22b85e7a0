/*
 * Wraps a TosWarningViewModel to record metrics. Loading state and the understand tap pass through
 * to the wrapped model, and the tap is reported to the user action tracker first. On construction,
 * screen metadata is pushed into the wrapped model if it accepts it.
 */
package live.bunch.viewmodel.safety

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class TosWarningViewModelWithMetrics(
  private val original: TosWarningViewModel,
  private val userActionTracker: UserActionTracker,
  private val instanceId: Int,
  parentPath: String
) : TosWarningViewModel, ScreenMetadataProvider {
  // region Metrics

  private val path: String =
      if (parentPath.isNotEmpty()) "$parentPath.TosWarning" else "TosWarning"

  /**
   * This runs after path is initialised because it is declared below it, so the metadata getter
   * sees a finished path.
   */
  init {
    (original as? ScreenMetadataAware)?.setMetadata(metadata)
  }

  /**
   * This is rebuilt on every read. For example, "Home.TosWarning" gives the last segment
   * "TosWarning" and the first segment "Home".
   */
  override val metadata: ScreenMetadata
    get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

  // endregion
  override val isLoading: Flow<Boolean> by lazy { original.isLoading.map { it } }

  /**
   * The tap is tracked as "<path>.Understand" before the wrapped model handles it.
   */
  override fun onUnderstandTapped() {
    // region Metrics
    userActionTracker.userPerformedAction(metadata, "$path.Understand", UserActionVerb.TAPPED)
    // endregion
    original.onUnderstandTapped()
  }
}
