/*
 * Packs the audio route and three media flags into MediaSettings, passing them by position rather
 * than by name.
 */
package live.bunch.repository.metrics

import live.bunch.model.media.AudioRoute

private suspend fun mediaSettingsCombiner(
  route: AudioRoute,
  cameraMuted: Boolean,
  microphoneEnabled: Boolean,
  incomingAudioEnabled: Boolean,
): SpacePartyStatusTrackerImpl.MediaSettings {
  return SpacePartyStatusTrackerImpl.MediaSettings(
    route,
    incomingAudioEnabled,
    microphoneEnabled,
    !cameraMuted,
  )
}
