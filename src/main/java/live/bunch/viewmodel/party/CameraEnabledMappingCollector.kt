/*
 * Hands every Boolean it receives to the wrapped collector unchanged and in the same order.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class CameraEnabledMappingCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        collector.emit(value)
    }
}
