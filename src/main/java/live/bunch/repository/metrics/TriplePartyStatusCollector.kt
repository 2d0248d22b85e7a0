/*
 * Unpacks each emitted triple of media settings, video connection state and current-space-active
 * flag. It passes them to the tracker's accumulator update in that same order, once per emission.
 */
package live.bunch.repository.metrics

import live.bunch.video.VideoController

private class TriplePartyStatusCollector<T>(
  private val tracker: SpacePartyStatusTrackerImpl,
) : kotlinx.coroutines.flow.FlowCollector<Triple<SpacePartyStatusTrackerImpl.MediaSettings, VideoController.ConnectionState, Boolean>> {

  override suspend fun emit(value: Triple<SpacePartyStatusTrackerImpl.MediaSettings, VideoController.ConnectionState, Boolean>) {
    val mediaSettings = value.first
    val connectionState = value.second
    val isCurrentSpaceActive = value.third

    tracker.updateAccumulators(mediaSettings, connectionState, isCurrentSpaceActive)
  }
}
