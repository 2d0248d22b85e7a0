/*
 * Presents a flow of members responses as membership lists; each collect starts the upstream anew
 * with a fresh ClubMembersCollector.
 */
package live.bunch.network.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.app.club.v1.ListClubMembersResponse
import live.bunch.model.clubs.ClubMembership

internal class ClubMembersFlow(
    private val upstream: Flow<ListClubMembersResponse>,
) : Flow<List<ClubMembership>> {
    override suspend fun collect(collector: FlowCollector<List<ClubMembership>>) {
        upstream.collect(ClubMembersCollector(collector))
    }
}
