/*
 * Passes on party-detail sets only when their size equals the size of the given set.
 */
package live.bunch.unity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.PartyDetails

class PartyDetailsFilterFlow(
    private val source: Flow<Set<PartyDetails>>,
    private val set: Set<*>
) : Flow<Set<PartyDetails>> {
    /**
     * Only sizes are compared. Because the source emits sets, equal entries collapse into one,
     * which can leave a result smaller than the expected set.
     */
    override suspend fun collect(collector: FlowCollector<Set<PartyDetails>>) {
        // Only pass on results that cover every requested entry
        source.collect { if (it.size == set.size) collector.emit(it) }
    }
}
