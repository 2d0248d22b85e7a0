package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Relays every upstream value to the collector as a String.
class ClubNameFlow(val upstream: Flow<*>) : Flow<String> {
    /**
     * Each collect call re-collects upstream through a new ClubNameFlowCollector; no state is
     * shared.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        return upstream.collect(ClubNameFlowCollector(collector))
    }

}
