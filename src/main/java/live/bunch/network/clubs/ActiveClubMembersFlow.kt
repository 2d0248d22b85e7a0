/*
 * Adapts a flow of active-members responses into a flow of account-ID lists; every collect call
 * collects the upstream afresh through a new ActiveClubMembersCollector, caching nothing.
 */
package live.bunch.network.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.app.club.v1.ListActiveClubMembersResponse
import live.bunch.model.AccountId

internal class ActiveClubMembersFlow(
    private val upstream: Flow<ListActiveClubMembersResponse>,
) : Flow<List<AccountId>> {
    override suspend fun collect(collector: FlowCollector<List<AccountId>>) {
        upstream.collect(ActiveClubMembersCollector(collector))
    }
}
