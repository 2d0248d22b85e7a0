/*
 * Passes each emitted value, including null, straight to the downstream collector without mapping.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class TitleDisplayNameFlowCollector(
    private val downstream: FlowCollector<String?>
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        downstream.emit(value)
    }
}
