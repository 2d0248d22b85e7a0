package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Relays every upstream value to the collector as a String.
class DebugInfoFlow(val upstream: Flow<Any?>) : Flow<String> {
    /**
     * Each collect call wraps the collector anew and re-collects upstream.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        return upstream.collect(DebugInfoFlowCollector(collector))
    }

}
