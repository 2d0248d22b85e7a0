/*
 * Wraps a flow of party-keyed bridge requests so that each collection passes its values through
 * the party-id filter collector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.bunchverse.unity.BridgeRequestHandler
import live.bunch.model.PartyId

private class PartyRoomViewModelImplFilteredFlow(
    private val source: Flow<BridgeRequestHandler<PartyId, Unit>>,
    private val impl: PartyRoomViewModelImpl,
) : Flow<BridgeRequestHandler<PartyId, Unit>> {
    override suspend fun collect(collector: FlowCollector<BridgeRequestHandler<PartyId, Unit>>) {
        // Each collect call builds its own filter collector around that call's collector.
        source.collect(PartyRoomViewModelImplFilterCollector(collector, impl))
    }
}
