/*
 * Passes each headline string straight to the downstream collector, keeping its order and
 * suspension.
 */
package live.bunch.viewmodel.unavailability

import kotlinx.coroutines.flow.FlowCollector

internal class HeadlineFlowCollector(
    private val downstream: FlowCollector<String>,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        downstream.emit(value)
    }
}
