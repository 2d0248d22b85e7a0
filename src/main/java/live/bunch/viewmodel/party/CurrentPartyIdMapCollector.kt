/*
 * Forwards each emitted space to the downstream collector as the id of its breakout party's
 * details.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.PartyId
import live.bunch.model.space.Space

internal class CurrentPartyIdMapCollector(
    private val collector: FlowCollector<PartyId?>
) : FlowCollector<Space?> {
    override suspend fun emit(value: Space?) {
        // Any null link in this chain emits null instead of skipping the value.
        collector.emit(value?.breakoutParty?.partyDetails?.id)
    }
}
