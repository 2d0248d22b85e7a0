/*
 * Forwards only KnockSent events from the upstream flow to the downstream collector and drops
 * every other value without error.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.InAppNotificationEvent

internal class KnockSentEventCollector<T>(
    private val downstream: FlowCollector<InAppNotificationEvent>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is InAppNotificationEvent.KnockSent) {
            downstream.emit(value)
        }
    }
}
