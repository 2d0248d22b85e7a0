/*
 * Counts the participants of each space instance, emitting 0 when the space, its instance details
 * or its participant list is null.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.Space

class TopBarSpaceParticipantCountCollector<T>(private val downstream: FlowCollector<Int>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val typed = value as Space?
        val transformed = typed?.spaceInstanceDetails?.participants?.size ?: 0
        downstream.emit(transformed)
    }
}
