/*
 * Presents an untyped upstream flow as nullable URLs; upstream emissions, completion and
 * exceptions reach the collector unchanged apart from the cast.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.URL

internal class CurrentSongArtworkUrlFlow(
        private val upstream: Flow<Any?>,
) : Flow<URL?> {

    override suspend fun collect(collector: FlowCollector<URL?>) {
        upstream.collect(CurrentSongArtworkUrlFlowCollector(collector))
    }

}
