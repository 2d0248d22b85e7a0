/*
 * Filters a notification event flow to KnockSent events: each collect call routes every upstream
 * value through a new KnockSentEventCollector.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.InAppNotificationEvent

internal class KnockSentEventFlow(
    private val upstream: Flow<InAppNotificationEvent>
) : Flow<InAppNotificationEvent> {
    override suspend fun collect(collector: FlowCollector<InAppNotificationEvent>) {
        upstream.collect(KnockSentEventCollector(collector))
    }
}
