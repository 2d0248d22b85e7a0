/*
 * Wraps an invalid-club-info error view model so each okay tap is reported to the user action
 * tracker, under the action path ending in ".Okay", before being forwarded to the wrapped model.
 */
package live.bunch.viewmodel.clubs

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class InvalidClubInfoErrorViewModelWithMetrics(
  private val original: InvalidClubInfoErrorViewModel,
  private val userActionTracker: UserActionTracker,
  private val instanceId: Int,
  parentPath: String
) : InvalidClubInfoErrorViewModel,
  ScreenMetadataProvider {
  private val path = if (parentPath.isEmpty()) {
    "InvalidClubInfoError"
  } else {
    "$parentPath.InvalidClubInfoError"
  }

  /**
   * Must stay after path, because initializers run in declaration order and metadata reads path. A
   * wrapped model that accepts metadata gets this wrapper's metadata.
   */
  init {
    (original as? ScreenMetadataAware)?.let { it.metadata = metadata }
  }

  override val metadata: ScreenMetadata
    get() = ScreenMetadata(
      instanceId,
      path.split(".").last(),
      path.split(".").first())

  override fun onOkayTapped() {
    userActionTracker.userPerformedAction(
      metadata,
      "$path.Okay",
      UserActionVerb.TAPPED
    )
    original.onOkayTapped()
  }
}
