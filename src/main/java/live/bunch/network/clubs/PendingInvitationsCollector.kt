/*
 * Emits one ClubInvitation list per pending-invitations response, in response order; its output
 * type matches InvitationsToClubCollector, though it reads a different response type.
 */
package live.bunch.network.clubs

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.app.club.v1.ListPendingInvitationsResponse
import live.bunch.model.clubs.ClubInvitation
import live.bunch.network.toModel

internal class PendingInvitationsCollector(
    private val collector: FlowCollector<List<ClubInvitation>>,
) : FlowCollector<ListPendingInvitationsResponse> {
    override suspend fun emit(value: ListPendingInvitationsResponse) {
        collector.emit(value.invitationsList.map { it.toModel() })
    }
}
