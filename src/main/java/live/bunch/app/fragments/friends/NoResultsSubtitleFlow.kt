/*
 * Maps an upstream string flow through NoResultsSubtitleCollector to produce formatted no-results
 * subtitles.
 */
package live.bunch.app.fragments.friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NoResultsSubtitleFlow(
    private val upstream: Flow<String>,
    private val fragment: AddFriendsModalFragment,
) : Flow<String> {

    /**
     * Every collect call starts its own upstream collection.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(NoResultsSubtitleCollector(collector, fragment))
    }
}
