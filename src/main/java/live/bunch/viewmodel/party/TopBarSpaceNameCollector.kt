/*
 * Emits the raw text of each space's name, or null when the details or the name are missing.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.SpaceDetails

class TopBarSpaceNameCollector<T>(private val downstream: FlowCollector<String?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val typed = value as SpaceDetails?
        val transformed = typed?.name?.rawValue
        downstream.emit(transformed)
    }
}
