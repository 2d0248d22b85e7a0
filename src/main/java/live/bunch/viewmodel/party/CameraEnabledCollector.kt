/*
 * Relays each received Boolean to a downstream collector unchanged, in arrival order.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class CameraEnabledCollector<T>(private val downstream: FlowCollector<T>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        downstream.emit(value as T)
    }
}
