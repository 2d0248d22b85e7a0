package live.bunch.repository.clubs

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.AccountId

// Forwards each list downstream, substituting an empty list for null.
internal class ActiveClubMembersFlowCollector(
    private val collector: FlowCollector<List<AccountId>>
) : FlowCollector<List<AccountId>?> {

    /**
     * Each upstream value yields exactly one downstream emission, so a null still reaches
     * collectors as an update.
     */
    override suspend fun emit(value: List<AccountId>?) {
        collector.emit(value ?: emptyList())
    }
}
