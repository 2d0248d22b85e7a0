package live.bunch.repository.clubs

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.clubs.ClubMembership

// Forwards each list downstream, substituting an empty list for null.
internal class ClubMembersFlowCollector(
    private val collector: FlowCollector<List<ClubMembership>>
) : FlowCollector<List<ClubMembership>?> {

    /**
     * Each upstream value yields exactly one downstream emission, so a null still reaches
     * collectors as an update.
     */
    override suspend fun emit(value: List<ClubMembership>?) {
        collector.emit(value ?: emptyList())
    }
}
