/*
 * Filters the upstream flow in the same way, via PartyRoomViewModelImplSpecialFilter3Collector.
 * Only requests whose data equals the view model's current party id reach the downstream
 * collector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.bunchverse.unity.BridgeRequestHandler
import live.bunch.model.PartyId

class PartyRoomViewModelImplSpecialFilter3(private val upstream: Flow<Any?>, private val viewModel:
        PartyRoomViewModelImpl) : Flow<BridgeRequestHandler<PartyId, Unit>> {
  /**
   * A new collector is built for each collect call, so separate collections share no filter state.
   */
  override suspend fun collect(collector: FlowCollector<BridgeRequestHandler<PartyId, Unit>>) =
  upstream.collect(PartyRoomViewModelImplSpecialFilter3Collector(collector, viewModel))
}
