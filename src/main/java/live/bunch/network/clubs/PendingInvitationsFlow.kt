/*
 * Adapts pending-invitations responses into invitation lists; every collect call runs upstream
 * collection again with a new PendingInvitationsCollector, so nothing is shared between
 * collectors.
 */
package live.bunch.network.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.app.club.v1.ListPendingInvitationsResponse
import live.bunch.model.clubs.ClubInvitation

internal class PendingInvitationsFlow(
    private val upstream: Flow<ListPendingInvitationsResponse>,
) : Flow<List<ClubInvitation>> {
    override suspend fun collect(collector: FlowCollector<List<ClubInvitation>>) {
        upstream.collect(PendingInvitationsCollector(collector))
    }
}
