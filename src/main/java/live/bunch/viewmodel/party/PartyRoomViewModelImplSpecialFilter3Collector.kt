package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.bunchverse.unity.BridgeRequestHandler
import live.bunch.model.PartyId

class PartyRoomViewModelImplSpecialFilter3Collector(private val downstream: FlowCollector<BridgeRequestHandler<PartyId, Unit>>, private val viewModel: PartyRoomViewModelImpl) : FlowCollector<Any?> {
  // Passes on only the requests whose party id matches the current party.
  override suspend fun emit(value: Any?) {
    // Unchecked cast: a non-null value of another type throws here and ends the collection.
    value as BridgeRequestHandler<PartyId, Unit>
    // Requests that don't match are dropped silently rather than answered.
    if (value.data == viewModel.currentPartyId())
      downstream.emit(value)
  }
}
