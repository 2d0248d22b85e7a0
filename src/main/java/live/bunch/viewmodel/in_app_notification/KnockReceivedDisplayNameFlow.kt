/*
 * Wraps a Flow of strings; collect runs the source flow and routes every value unchanged through
 * KnockReceivedDisplayNameFlowCollector to the caller.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class KnockReceivedDisplayNameFlow(
    private val flow: Flow<String>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(KnockReceivedDisplayNameFlowCollector(collector))
    }
}
