/*
 * Builds a cold String flow: each collect call collects the upstream flow through a new
 * MusicItemTrackNameCollector that wraps the caller's collector.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MusicItemTrackNameFlow(
    private val upstream: Flow<String>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(MusicItemTrackNameCollector(collector))
    }
}
