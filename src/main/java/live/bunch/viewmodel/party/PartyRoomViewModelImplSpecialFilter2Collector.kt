package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.bunchverse.unity.BridgeRequestHandler
import live.bunch.model.PartyId

class PartyRoomViewModelImplSpecialFilter2Collector(private val downstream: FlowCollector<BridgeRequestHandler<PartyId, Unit>>, private val viewModel: PartyRoomViewModelImpl) : FlowCollector<Any?> {
  // Passes on only the requests whose party id matches the current party.
  override suspend fun emit(value: Any?) {
    // Unchecked cast: a non-null value of another type throws here and ends the collection, so
    // upstream must carry only these requests.
    value as BridgeRequestHandler<PartyId, Unit>
    // The current party id is read per request, so a party change applies to the next request
    // without resubscribing.
    if (value.data == viewModel.currentPartyId())
      downstream.emit(value)
  }
}
