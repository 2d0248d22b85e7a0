/*
 * Adapts a collector of a club's invitation lists to accept nullable lists, forwarding null
 * downstream as an empty list.
 */
package live.bunch.repository.clubs

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.clubs.ClubInvitation

public class PendingInvitationsForClubCollector(private val downstream: FlowCollector<List<ClubInvitation>>) :
    FlowCollector<List<ClubInvitation>?> {
    override suspend fun emit(value: List<ClubInvitation>?) {
        downstream.emit(value ?: listOf())
    }

}
