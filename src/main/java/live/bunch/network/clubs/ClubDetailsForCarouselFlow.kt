/*
 * Wraps a flow of carousel responses as a flow of club detail lists; each collection runs the
 * upstream again through a new ClubDetailsForCarouselCollector.
 */
package live.bunch.network.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.app.club.v1.ListClubDetailsForCarouselResponse
import live.bunch.model.clubs.ClubCarouselDetails

class ClubDetailsForCarouselFlow(
    private val upstream: Flow<ListClubDetailsForCarouselResponse>,
) : Flow<List<ClubCarouselDetails>> {
    override suspend fun collect(collector: FlowCollector<List<ClubCarouselDetails>>) {
        upstream.collect(ClubDetailsForCarouselCollector(collector))
    }
}
