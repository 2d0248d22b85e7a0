/*
 * Turns each active-members response into one list of account IDs, in response order, and emits it
 * downstream; a response with no members still emits an empty list.
 */
package live.bunch.network.clubs

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.app.club.v1.ListActiveClubMembersResponse
import live.bunch.model.AccountId
import live.bunch.network.toModel

internal class ActiveClubMembersCollector(
    private val collector: FlowCollector<List<AccountId>>,
) : FlowCollector<ListActiveClubMembersResponse> {
    override suspend fun emit(value: ListActiveClubMembersResponse) {
        collector.emit(
            value.activeMembersList.map {
                it.toModel()
            }
        )
    }
}
