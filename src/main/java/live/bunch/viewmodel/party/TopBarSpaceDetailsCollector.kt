/*
 * Extracts the details of each space, emitting null for a null space rather than skipping it, so
 * downstream sees every upstream update.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.Space
import live.bunch.model.space.SpaceDetails

class TopBarSpaceDetailsCollector<T>(private val downstream: FlowCollector<SpaceDetails?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val typed = value as Space?
        val transformed = typed?.spaceDetails
        downstream.emit(transformed)
    }
}
