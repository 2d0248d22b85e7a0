/*
 * Maps the invitations in each response to ClubInvitation, keeping order, and emits one list per
 * response; conversion or downstream failures propagate to the upstream collection.
 */
package live.bunch.network.clubs

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.app.club.v1.ListInvitationsToClubResponse
import live.bunch.model.clubs.ClubInvitation
import live.bunch.network.toModel

internal class InvitationsToClubCollector(
    private val collector: FlowCollector<List<ClubInvitation>>,
) : FlowCollector<ListInvitationsToClubResponse> {
    override suspend fun emit(value: ListInvitationsToClubResponse) {
        collector.emit(value.invitationsList.map { it.toModel() })
    }
}
