/*
 * Wraps a space flow so that collecting it yields breakout party ids, one for each upstream space,
 * through the mapping collector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.PartyId
import live.bunch.model.space.Space

private class CurrentPartyIdMapFlow(
    private val source: Flow<Space?>
) : Flow<PartyId?> {
    override suspend fun collect(collector: FlowCollector<PartyId?>) {
        source.collect(CurrentPartyIdMapCollector(collector))
    }
}
