/*
 * Wraps a string flow so that each collection pipes every upstream value through a new
 * InviteTextFlowCollector, which rewrites it before the caller's collector sees it.
 */
package live.bunch.app.notifications

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InviteTextFlow(
    private val upstream: Flow<String>,
    private val controller: InAppNotificationController,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(InviteTextFlowCollector(collector, controller))
    }
}
