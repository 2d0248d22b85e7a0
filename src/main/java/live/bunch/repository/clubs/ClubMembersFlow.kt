/*
 * Presents a flow of nullable membership lists as non-null lists by collecting through
 * ClubMembersFlowCollector, which replaces each null with an empty list.
 */
package live.bunch.repository.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.clubs.ClubMembership

internal class ClubMembersFlow(
    private val flow: Flow<List<ClubMembership>?>
) : Flow<List<ClubMembership>> {

    override suspend fun collect(collector: FlowCollector<List<ClubMembership>>) {
        flow.collect(ClubMembersFlowCollector(collector = collector))
    }
}
