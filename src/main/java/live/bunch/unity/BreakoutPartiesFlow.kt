/*
 * Turns a flow of game-detail lists into a flow of party and game pairs by wrapping each
 * downstream collector.
 */
package live.bunch.unity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.GameDetails
import live.bunch.model.PartyDetails

class BreakoutPartiesFlow(
    private val upstream: Flow<List<GameDetails?>>,
    private val partyDetailsSet: Set<PartyDetails>
) : Flow<List<Pair<PartyDetails, GameDetails?>>> {

    override suspend fun collect(collector: FlowCollector<List<Pair<PartyDetails, GameDetails?>>>) {
        // Each collect starts its own upstream collection with a new BreakoutPartiesCollector
        // built from the same party set.
        upstream.collect(BreakoutPartiesCollector(collector, partyDetailsSet))
    }
}
