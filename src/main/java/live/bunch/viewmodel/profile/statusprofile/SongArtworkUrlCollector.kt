/*
 * Maps each profile activity update to the album artwork URL of its song, passing it straight on
 * to the wrapped collector.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.URL
import live.bunch.model.status.ProfileActivityUpdate

internal class SongArtworkUrlCollector(
    private val collector: FlowCollector<URL?>
) : FlowCollector<ProfileActivityUpdate?> {

    override suspend fun emit(value: ProfileActivityUpdate?) {
        // A null update or one without a song emits null rather than being skipped.
        collector.emit(value?.song?.albumArtworkUrl)
    }
}
