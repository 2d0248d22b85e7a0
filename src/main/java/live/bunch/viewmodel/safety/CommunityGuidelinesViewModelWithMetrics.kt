/*
 * Decorates a CommunityGuidelines view model with screen metadata derived from its dotted path,
 * and shares that metadata with the wrapped model during construction.
 */
package live.bunch.viewmodel.safety

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker

class CommunityGuidelinesViewModelWithMetrics(
    private val original: CommunityGuidelinesViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : CommunityGuidelinesViewModel, ScreenMetadataProvider {

  private val path = if (parentPath.isEmpty()) "CommunityGuidelines" else "$parentPath.CommunityGuidelines"

  /**
   * Must stay below path: initializers run in declaration order, and the metadata getter reads
   * path, which would still be null if this ran first.
   */
  init {
    // pass the CommunityGuidelines screen metadata to the wrapped view model if it accepts it
    (original as? ScreenMetadataAware)?.setMetadata(metadata)
  }

  override val metadata: ScreenMetadata get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

}
