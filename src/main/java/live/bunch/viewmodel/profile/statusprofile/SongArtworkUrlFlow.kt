/*
 * Exposes a profile activity update flow as a flow of song artwork URLs, one URL or null per
 * update.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.URL
import live.bunch.model.status.ProfileActivityUpdate

internal class SongArtworkUrlFlow(
    private val flow: Flow<ProfileActivityUpdate?>
) : Flow<URL?> {

    override suspend fun collect(collector: FlowCollector<URL?>) {
        // The mapping happens inside SongArtworkUrlCollector, created anew for every collection.
        flow.collect(SongArtworkUrlCollector(collector))
    }
}
