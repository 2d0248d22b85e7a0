/*
 * Wraps an upstream flow so each collection goes through a
 * PartyRoomViewModelImplSpecialFilter2Collector, which casts every value to a bridge request and
 * drops those for other parties.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.bunchverse.unity.BridgeRequestHandler
import live.bunch.model.PartyId

class PartyRoomViewModelImplSpecialFilter2(private val upstream: Flow<Any?>, private val viewModel:
        PartyRoomViewModelImpl) : Flow<BridgeRequestHandler<PartyId, Unit>> {
  /**
   * The collector reads the current party id on each emission. Upstream values that are not bridge
   * requests throw on the cast.
   */
  override suspend fun collect(collector: FlowCollector<BridgeRequestHandler<PartyId, Unit>>) =
  upstream.collect(PartyRoomViewModelImplSpecialFilter2Collector(collector, viewModel))
}
