/*
 * Wraps a BubbleViewModel so that each of its five flows passes through a matching mapping flow.
 * It also derives screen metadata from a dotted path and, at construction, hands that metadata to
 * the wrapped model when the model is ScreenMetadataAware.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.model.RtcUserId
import live.bunch.model.URL

class BubbleViewModelWithMetrics(
  private val original: BubbleViewModel,
  private val userActionTracker: UserActionTracker,
  private val instanceId: Int,
  parentPath: String
) : BubbleViewModel, ScreenMetadataProvider {
  /**
   * An empty parent gives "Bubble", and a parent of "Party" gives "Party.Bubble".
   */
  private val path = if (parentPath.isEmpty()) "Bubble" else "$parentPath.Bubble"

  /**
   * A new object is built on every read; for the path "Party.Room.Bubble" the second argument is
   * "Bubble" and the third is "Party".
   */
  override val metadata: ScreenMetadata
    get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

  /**
   * This block must stay below the path declaration, because initialisers run in order and the
   * metadata getter reads path.
   */
  init {
    if (original is ScreenMetadataAware)
      original.metadata = metadata
  }

  /**
   * Each wrapper is created on first access and then reused.
   */
  override val profilePictureUrl: Flow<URL> by lazy { ProfilePictureUrlMappingFlow(original.profilePictureUrl) }
  override val isSelf: Flow<Boolean> by lazy { SelfMappingFlow(original.isSelf) }
  override val identifier: Flow<RtcUserId> by lazy { IdentifierMappingFlow(original.identifier) }
  override val isCameraEnabled: Flow<Boolean> by lazy { CameraEnabledMappingFlow(original.isCameraEnabled) }
  override val isLoadingVideo: Flow<Boolean> by lazy { LoadingVideoMappingFlow(original.isLoadingVideo) }
}
