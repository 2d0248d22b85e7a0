/*
 * Decorates a MaintenanceViewModel by passing calls straight through and deriving screen metadata
 * from a dotted path. The wrapped model gets that metadata once, at construction.
 */
package live.bunch.viewmodel.unavailability

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker

class MaintenanceViewModelWithMetrics(private val original: MaintenanceViewModel,
                                      private val userActionTracker: UserActionTracker,
                                      private val instanceId: Int,
                                      parentPath: String) : MaintenanceViewModel, ScreenMetadataProvider {

  /**
   * For example, "" gives "Maintenance" and "Home.Feed" gives "Home.Feed.Maintenance".
   */
  private val path: String = if (parentPath.isEmpty()) "Maintenance" else "$parentPath.Maintenance"

  /**
   * Must follow the path declaration, because the metadata getter reads path. The wrapped model
   * receives metadata only if it is ScreenMetadataAware.
   */
  init {
    (original as? ScreenMetadataAware)?.metadata = metadata
  }

  /**
   * For "Home.Feed.Maintenance", originName is "Maintenance" and originScreen is "Home".
   * originName is always "Maintenance".
   */
  override val metadata: ScreenMetadata get() {
    val originName: String = path.split(".").last()
    val originScreen: String = path.split(".").first()
    return ScreenMetadata(instanceId, originName, originScreen)
  }

  override fun onReadyForUnity() {
    original.onReadyForUnity()
  }
}
