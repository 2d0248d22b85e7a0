/*
 * Forwards each call-to-action string unchanged to the downstream collector, suspending until that
 * collector returns.
 */
package live.bunch.viewmodel.unavailability

import kotlinx.coroutines.flow.FlowCollector

internal class CallToActionFlowCollector(
    private val downstream: FlowCollector<String>,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        downstream.emit(value)
    }
}
