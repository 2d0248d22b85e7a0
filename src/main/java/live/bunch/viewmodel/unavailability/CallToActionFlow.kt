/*
 * Wraps the call-to-action text flow so that each collection subscribes to the upstream and passes
 * every string through CallToActionFlowCollector unchanged.
 */
package live.bunch.viewmodel.unavailability

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CallToActionFlow(
    private val upstream: Flow<String>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(
            CallToActionFlowCollector(
                downstream = collector,
            ),
        )
    }
}
