/*
 * Wraps a PresenceViewModel and passes each of its state flows through unchanged, while describing
 * this screen's place for metrics. A dotted path built from the parent path supplies the screen
 * name and root for the metadata. Construction hands that metadata to the wrapped model when it
 * accepts one.
 */
package live.bunch.viewmodel.presence

import kotlinx.coroutines.flow.map

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker

class PresenceViewModelWithMetrics(
  private val original: PresenceViewModel,
  private val userActionTracker: UserActionTracker,
  private val instanceId: Int,
  parentPath: String
) : PresenceViewModel, ScreenMetadataProvider {
  /**
   * Recomputed on every read. With parentPath "Home.Friends", path is "Home.Friends.Presence", so
   * the name is "Presence" and the root is "Home". With an empty parent, both are "Presence".
   */
  override val metadata: ScreenMetadata
    get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

  /**
   * Initialized before the init block, which reads metadata and so needs path to be set.
   */
  private val path = if (parentPath.isEmpty()) "Presence" else "$parentPath.Presence"

//region State ==================================================================================
  override val lastSeen by lazy {
    // Each flow is built once, on first access, and re-emits the original's values unchanged.
    original.lastSeen.map { it }
  }

  override val presence by lazy {
    original.presence.map { it }
  }

  override val gameIconUrl by lazy {
    original.gameIconUrl.map { it }
  }

  override val gameName by lazy {
    original.gameName.map { it }
  }

  override val youtubeVideoName by lazy {
    original.youtubeVideoName.map { it }
  }


  override val isRoomLocked by lazy {
    original.isRoomLocked.map { it }
  }

  override val location by lazy {
    original.location.map { it }
  }

  override val isNewFriend by lazy {
    original.isNewFriend.map { it }
  }

  override val unreadMessageCount by lazy {
    original.unreadMessageCount.map { it }
  }
//endregion =====================================================================================

//region Internal ===============================================================================
  init {
    (original as? ScreenMetadataAware)?.metadata = metadata
  }
//endregion =====================================================================================
}
