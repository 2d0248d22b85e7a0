/*
 * Filters bridge requests by party: each value is read as a request handler, and only handlers
 * whose data equals the view model's current party id reach the downstream collector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.bunchverse.unity.BridgeRequestHandler
import live.bunch.model.PartyId

// Forwards only requests whose data matches the current party id.
internal class PartyRoomViewModelImplFilterCollector<T>(
    private val downstream: FlowCollector<T>,
    private val impl: PartyRoomViewModelImpl,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val data: PartyId = (value as BridgeRequestHandler<PartyId, *>).data
        // The current party id is read again for each value, so a party change applies from the
        // next emission.
        if (data == impl.currentPartyId()) {
            downstream.emit(value)
        }
    }
}
