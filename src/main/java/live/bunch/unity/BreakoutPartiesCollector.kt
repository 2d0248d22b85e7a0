package live.bunch.unity

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.GameDetails
import live.bunch.model.PartyDetails

/**
 * Adapts upstream game-detail lists into party/game pairs for the wrapped collector, using the
 * set's iteration order as the party order.
 */
class BreakoutPartiesCollector(
    private val collector: FlowCollector<List<Pair<PartyDetails, GameDetails?>>>,
    private val partyDetailsSet: Set<PartyDetails>
) : FlowCollector<List<GameDetails?>> {

    // Pairs each party with the game details at the same position
    override suspend fun emit(lines: List<GameDetails?>) {
        // zip stops at the shorter side, so extra parties or extra lines are dropped silently;
        // e.g. 3 parties and 2 lines emit 2 pairs.
        collector.emit(partyDetailsSet.zip(lines))
    }

}
