/*
 * Filters inbound RTC messages and applies remote YouTube playback updates to the shared
 * coordinator. Messages are dropped until a local user id is available and the video has
 * auto-played, and messages addressed to another user are ignored. Player state updates are
 * versioned: stale ones are answered with the local state, and newer ones are applied only while
 * the app is active. State requests are answered with the local player state.
 */
package live.bunch.youtube

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import live.bunch.model.RtcInboundMessage
import live.bunch.model.RtcMessage

internal class RtcMessageCollector(
    private val coordinator: YouTubeVideoCoordinator,
) : FlowCollector<RtcInboundMessage> {

    override suspend fun emit(value: RtcInboundMessage) {
        // Suspends until the id flow emits once; a null id drops the message.
        val userRtcUserId = coordinator.userRtcUserId.first() ?: return
        coordinator.logger.d { "received rtc message $value" }

        // A null recipient passes this check, so only messages aimed at a different id are
        // skipped.
        if (value.recipient != null && value.recipient != userRtcUserId) {
            coordinator.logger.d { "skipped rtc message because recipient doesn't match userRtcUserId: $userRtcUserId" }
            return
        }

        if (!coordinator.hasAutoPlayedVideo) return

        when (val message = value.message) {
            is RtcMessage.UpdateYouTubePlayerState -> {
                // With local version 5, an incoming 5 is ignored silently, a 3 is ignored and the
                // sender gets our state so it can catch up, and a 6 is applied.
                if (message.version <= coordinator.playbackStateVersion) {
                    coordinator.logger.d { "skipped remote update because version is higher (${coordinator.playbackStateVersion})" }
                    if (message.version < coordinator.playbackStateVersion) {
                        coordinator.respondWithPlayerState(value.sender)
                    }
                    return
                }

                // Takes only the current active value rather than waiting for the app to become
                // active.
                val appActive = coordinator.appActiveStateProvider.isAppActive().first()
                if (!appActive) {
                    coordinator.logger.d { "skipped remote update due to app being backgrounded" }
                    return
                }

                // Storing the version first makes later messages with the same version get
                // dropped.
                coordinator.playbackStateVersion = message.version
                coordinator.wasPreviouslyUpdatingState = true
                coordinator.isPlayingRemotely = message.isPlaying
                coordinator.youTubeVideoController.playbackState =
                    YouTubePlaybackState(
                        isPlaying = message.isPlaying,
                        time = message.time,
                    )
            }

            is RtcMessage.RequestYouTubePlayerState -> {
                coordinator.respondWithPlayerState(sender = value.sender)
            }

            else -> {
            }
        }
    }

}
