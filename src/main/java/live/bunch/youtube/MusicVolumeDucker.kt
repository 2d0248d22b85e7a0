/*
 * Lowers the music volume while a YouTube video is selected in an active party on Android,
 * reacting to each emitted pair of video id and party status.
 */
package live.bunch.youtube

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import live.bunch.core.isAndroid
import live.bunch.model.PartyStatus
import live.bunch.model.youtube.YouTubeVideoId

internal class MusicVolumeDucker(private val coordinator: YouTubeVideoCoordinator) :
    FlowCollector<Pair<YouTubeVideoId?, PartyStatus>> {
    override suspend fun emit(state: Pair<YouTubeVideoId?, PartyStatus>) {
        val (videoId, partyStatus) = state
        if (!coordinator.osContext.isAndroid || videoId == null || partyStatus != PartyStatus.ACTIVE) return
        val currentMusicVolume = coordinator.audioVolumeHelper.musicVolume.first()
        // This only lowers the volume and never raises it: 0.7 becomes 0.4, while 0.3 stays as it
        // is.
        if (currentMusicVolume > 0.4f) {
            coordinator.audioVolumeHelper.setMusicVolume(0.4f)
        }
    }
}
