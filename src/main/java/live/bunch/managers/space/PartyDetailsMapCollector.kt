/*
 * Maps each Space to its breakout party's PartyDetails, emitting null when the Space or its
 * breakout party is null.
 */
package live.bunch.managers.space

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.PartyDetails
import live.bunch.model.space.Space

internal class PartyDetailsMapCollector(
    private val collector: FlowCollector<PartyDetails?>
) : FlowCollector<Space?> {
    override suspend fun emit(value: Space?) {
        collector.emit(value?.breakoutParty?.partyDetails)
    }
}
