/*
 * Presents a flow of nullable member lists as non-null lists by collecting through
 * ActiveClubMembersFlowCollector, which turns each null into an empty list.
 */
package live.bunch.repository.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.AccountId

internal class ActiveClubMembersFlow(
    private val flow: Flow<List<AccountId>?>
) : Flow<List<AccountId>> {

    override suspend fun collect(collector: FlowCollector<List<AccountId>>) {
        flow.collect(ActiveClubMembersFlowCollector(collector = collector))
    }
}
