/*
 * Views an untyped activity update source as an artwork URL flow; each collect re-collects the
 * source through a SongArtworkUrlCollector.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.URL

/** Transforms full profile activity flow to just the song artwork URL. */
private class SongArtworkUrlFlow(private val source: Flow<Any?>) : Flow<URL?> {
    override suspend fun collect(collector: FlowCollector<URL?>) {
        source.collect(SongArtworkUrlCollector(collector))
    }
}
