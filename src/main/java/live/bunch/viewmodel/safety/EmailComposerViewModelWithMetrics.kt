/*
 * Decorates an EmailComposer view model with metrics screen metadata, computed from its dotted
 * path and pushed once to the wrapped model if it is ScreenMetadataAware.
 */
package live.bunch.viewmodel.safety

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker

class EmailComposerViewModelWithMetrics(
    private val original: EmailComposerViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : EmailComposerViewModel, ScreenMetadataProvider {

  private val path = if (parentPath.isEmpty()) "EmailComposer" else "$parentPath.EmailComposer"

  init {
    // pass the EmailComposer screen metadata to the wrapped view model if it accepts it
    (original as? ScreenMetadataAware)?.setMetadata(metadata)
  }

  /**
   * Rebuilt on every read: for path "Safety.EmailComposer" the second argument is "EmailComposer"
   * and the third "Safety"; with an empty parent both are "EmailComposer".
   */
  override val metadata: ScreenMetadata get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())
}
