/*
 * Converts each members response into one list of ClubMembership, preserving order, and emits it
 * downstream; empty responses emit an empty list.
 */
package live.bunch.network.clubs

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.app.club.v1.ListClubMembersResponse
import live.bunch.model.clubs.ClubMembership
import live.bunch.network.toModel

internal class ClubMembersCollector(
    private val collector: FlowCollector<List<ClubMembership>>,
) : FlowCollector<ListClubMembersResponse> {
    override suspend fun emit(value: ListClubMembersResponse) {
        collector.emit(value.membersList.map { it.toModel() })
    }
}
