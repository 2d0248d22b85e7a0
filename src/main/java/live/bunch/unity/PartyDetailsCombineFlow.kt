/*
 * Merges nullable party-detail flows into lists of their latest non-null values, starting once
 * every source has emitted.
 */
package live.bunch.unity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import live.bunch.model.PartyDetails

class PartyDetailsCombineFlow(
    private val flows: Array<Flow<PartyDetails?>>
) : Flow<List<PartyDetails>> {
    override suspend fun collect(collector: FlowCollector<List<PartyDetails>>) {
        // Dropping nulls can shorten the list. For example, three flows with one null give two
        // entries.
        combine(*flows) { it.filterNotNull() }.collect(collector)
    }
}
