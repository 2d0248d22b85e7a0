/*
 * Decorates a BanAppeal view model with screen metadata for metrics, built from the parent path
 * and handed once to the wrapped model if it accepts it.
 */
package live.bunch.viewmodel.safety

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker

class BanAppealViewModelWithMetrics(
    private val original: BanAppealViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : BanAppealViewModel, ScreenMetadataProvider {

  /**
   * With parentPath "Safety" the path becomes "Safety.BanAppeal"; with an empty parent it is just
   * "BanAppeal".
   */
  private val path = if (parentPath.isEmpty()) "BanAppeal" else "$parentPath.BanAppeal"

  init {
    // pass the BanAppeal screen metadata to the wrapped view model if it accepts it
    (original as? ScreenMetadataAware)?.setMetadata(metadata)
  }

  override val metadata: ScreenMetadata get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

}
