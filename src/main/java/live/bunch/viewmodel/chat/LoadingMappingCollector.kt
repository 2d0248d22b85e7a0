/*
 * Wraps a Boolean loading-state collector so that LoadingMappingFlow can hand it to its source
 * flow.
 */
package live.bunch.viewmodel.chat

import kotlinx.coroutines.flow.FlowCollector

internal class LoadingMappingCollector(private val downstream: FlowCollector<Boolean>): FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Passes each value through unchanged.
        downstream.emit(value)
    }
}
