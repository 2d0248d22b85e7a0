package live.bunch.viewmodel.contacts_matching

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects source through DisplayNameFlowCollector, so every string reaches the collector
 * unchanged and in order.
 */
class DisplayNameFlow(private val source: Flow<String>): Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(DisplayNameFlowCollector(collector))
    }
}
