/*
 * Adapts a stream of public-space responses into model space lists: each collect wraps the
 * caller's collector in PublicSpacesCollector, which converts every chunk as it arrives.
 */
package live.bunch.network.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.app.space.v1.ListPublicSpacesResponse
import live.bunch.model.space.SpaceDetails

internal class PublicSpacesFlow(
        private val upstream: Flow<ListPublicSpacesResponse>
) : Flow<List<SpaceDetails>> {

    override suspend fun collect(collector: FlowCollector<List<SpaceDetails>>) {
        upstream.collect(PublicSpacesCollector(collector))
    }
}
