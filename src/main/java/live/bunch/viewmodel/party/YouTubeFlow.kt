/*
 * Flow of YouTube flags derived from an upstream flow of spaces, one Boolean for each space
 * emitted.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.Space

class YouTubeFlow(private val upstream: Flow<Space?>): Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(YouTubeCollector(collector))
    }

}
