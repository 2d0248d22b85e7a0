/*
 * Forwards every Boolean it receives, unchanged, to the wrapped downstream collector.
 */
package live.bunch.viewmodel.contacts_matching

import kotlinx.coroutines.flow.FlowCollector

class IsSelectedMapCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        downstream.emit(value)
    }
}
