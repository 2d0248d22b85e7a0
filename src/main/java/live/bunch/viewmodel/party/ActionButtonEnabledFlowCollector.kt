/*
 * Passes each emitted Boolean straight to the downstream collector, without filtering or mapping.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class ActionButtonEnabledFlowCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        downstream.emit(value)
    }
}
