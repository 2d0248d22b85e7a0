/*
 * Turns a flow of club-invitation responses into invitation lists; collecting it collects the
 * upstream each time through a new InvitationsToClubCollector, holding no state.
 */
package live.bunch.network.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.app.club.v1.ListInvitationsToClubResponse
import live.bunch.model.clubs.ClubInvitation

internal class InvitationsToClubFlow(
    private val upstream: Flow<ListInvitationsToClubResponse>,
) : Flow<List<ClubInvitation>> {
    override suspend fun collect(collector: FlowCollector<List<ClubInvitation>>) {
        upstream.collect(InvitationsToClubCollector(collector))
    }
}
