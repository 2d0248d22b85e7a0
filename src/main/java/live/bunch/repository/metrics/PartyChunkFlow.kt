/*
 * Maps each space update to a party chunk holding the breakout party's details.
 */
package live.bunch.repository.metrics

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

import live.bunch.model.space.Space
import live.bunch.repository.metrics.IdentifyingMetricsCoordinator.PartyChunk

internal class PartyChunkFlow(
    private val flow: Flow<Space?>,
) : Flow<PartyChunk> {

    override suspend fun collect(collector: FlowCollector<PartyChunk>) = flow
        .map {
            // A null space or missing breakout party still emits a chunk, with null details.
            PartyChunk(
                it?.breakoutParty?.partyDetails,
            )
        }
        .collect(collector)
}
