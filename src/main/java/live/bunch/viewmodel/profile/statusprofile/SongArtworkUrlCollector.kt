/*
 * Casts each incoming value to a nullable profile activity update and emits its song's album
 * artwork URL downstream, or null when the update or its song is null.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.URL
import live.bunch.model.status.ProfileActivityUpdate

/** Flow collector that maps activity updates to artwork URL. */
private class SongArtworkUrlCollector<T>(private val downstream: FlowCollector<URL?>) : FlowCollector<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        val artworkUrl = (value as ProfileActivityUpdate?)?.song?.albumArtworkUrl
        downstream.emit(artworkUrl)
    }
}
