/*
 * Turns each party details value into a room-locked flag and passes it to the downstream
 * collector.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.PartyDetails

internal class ClubUserItemRoomLockedCollector<T>(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<PartyDetails?> {
    override suspend fun emit(value: PartyDetails?) {
        // If the details or the privacy mode are null, false is emitted, never null.
        downstream.emit(value?.privacyMode?.isLocked == true)
    }
}
