/*
 * Wraps a string flow so that each collection routes every upstream value through a new
 * PartyInTextFlowCollector before the caller's collector receives it.
 */
package live.bunch.app.notifications

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PartyInTextFlow(
    private val upstream: Flow<String>,
    private val controller: InAppNotificationController,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(PartyInTextFlowCollector(collector, controller))
    }
}
