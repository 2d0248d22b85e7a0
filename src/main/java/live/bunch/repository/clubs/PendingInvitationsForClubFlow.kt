/*
 * Exposes a nullable flow of one club's invitations as a non-null flow, routing each collection
 * through PendingInvitationsForClubCollector.
 */
package live.bunch.repository.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.clubs.ClubInvitation

public class PendingInvitationsForClubFlow(
    private val upstream: Flow<List<ClubInvitation>?>
) : Flow<List<ClubInvitation>> {
    override suspend fun collect(collector: FlowCollector<List<ClubInvitation>>) {
        upstream.collect(PendingInvitationsForClubCollector(collector))
    }
}
